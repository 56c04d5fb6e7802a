package com.lanvalor.wuche_shipper.home.send_goods.default_setting;

import java.math.BigDecimal;

/**
 * The saved default order settings (DEFAULT_SET_ORDER_URL + "/default"); data's code is null
 * when none are saved.
 */
public class DefaultSettingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String coalBigType;
        private String coalBigTypeName;
        private String coalType;
        private String coalTypeName;
        private String coalUnit;
        private String coalUnitName;
        private BigDecimal weight;
        private String coalPrice;
        private String limitWastageAmount;
        private String limitWastageType;
        private String limitWastageTypeName;
        private String price;
        private String isTrunk;
        private String isTrunkName;
        private String isInsure;
        private String insuranceFee;
        private String insuranceFeeName;
        private String insuranceAmount;
        private String insuranceCode;
        private String pushVehicleUse;
        private String billingType;
        private String billingTypeName;
        private String coalName;
        private String isQuote;
        private String maxPrice;

        public String getCode() {
            return code;
        }

        public String getCoalBigType() {
            return coalBigType;
        }

        public String getCoalBigTypeName() {
            return coalBigTypeName;
        }

        public String getCoalType() {
            return coalType;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalUnit() {
            return coalUnit;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public BigDecimal getWeight() {
            return weight;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getLimitWastageType() {
            return limitWastageType;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getPrice() {
            return price;
        }

        public String getIsTrunk() {
            return isTrunk;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getInsuranceFeeName() {
            return insuranceFeeName;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public String getInsuranceCode() {
            return insuranceCode;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getBillingType() {
            return billingType;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getMaxPrice() {
            return maxPrice;
        }
    }
}
