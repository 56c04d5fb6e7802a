/*
 * Holds the server's detail reply for one supply order, read through getData() and then the
 * DataBean getters. Almost every value arrives as text, even money, counts and flags, so screens
 * show it as sent and must parse it before any arithmetic. Only weight and lastWeight are
 * BigDecimal.
 */
package com.lanvalor.wuche_shipper.my_supply;

import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;

import java.math.BigDecimal;

/**
 * One supply order with what the server works out for it: totals, taxes, what is left to carry,
 * the cars still wanted and the loading and unloading QR codes.
 */
public class DetailsBean {
    /**
     * Null when the reply has no data key, so check it before chaining getData().get...().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The fee and price fields here are strings. Add them with new BigDecimal(...) so that 0.1
         * plus 0.2 stays exactly 0.3. An empty string throws NumberFormatException there.
         */
        private String allFee;
        private String attachment;
        private String attachmentPdf;
        private String billingTypeName;
        private String boxNum;
        private String coalName;
        private String coalNumber;
        private String coalPrice;
        private String coalTypeName;
        private String coalUnitName;
        private String consigneeAddress;
        private String consigneeDetailAddress;
        private String consigneeName;
        private String consigneePhone;
        private String distance;
        /**
         * The filling and signing addresses use ReleaseSourceBean's shape of name, phone, address
         * and detailed address. Either one is null when the reply leaves it out.
         */
        private ReleaseSourceBean.OrderAddressMsgDTO fillAdressMsges;
        private String goodsTotal;
        private String hasBox;
        private String inFee;
        private String industryName;
        private String insuranceFee;
        /**
         * Flags such as isInsure, isInvoice, isOftenOrder, isQuote and hasBox are text. Test them
         * as "1".equals(flag), which gives false for null; flag.equals("1") would throw on a
         * missing key.
         */
        private String isInsure;
        private String isInvoice;
        private String isOftenOrder;
        private String isQuote;
        private String isTrunkName;
        /**
         * Load and unload deadlines stay as the server's text and are not parsed into dates.
         */
        private String lastLoadingTime;
        private String lastUnloadingTime;
        /**
         * lastWeight and weight keep their exact digits, e.g. 30.50. Compare them with compareTo,
         * because equals also checks scale and finds 30.5 and 30.50 unequal.
         */
        private BigDecimal lastWeight;
        private String limitWastageAmount;
        private String limitWastageTypeName;
        private String loadingQr;
        private String mainOrderNumber;
        private String maxPrice;
        /**
         * notReceivedCount is a count sent as text, so it needs Integer.parseInt before any
         * numeric comparison; "" or null would throw there.
         */
        private String notReceivedCount;
        private String price;
        private String pushTargetName;
        private String pushVehicleUse;
        private String qrCodeOnOff;
        private String shipperAddress;
        private String shipperDetailAddress;
        private String shipperName;
        private String shipperPhone;
        private ReleaseSourceBean.OrderAddressMsgDTO signAdressMsges;
        private String taxFee;
        /**
         * The tax-prefixed fields sit beside their plain counterparts, taxPrice beside price and
         * taxMaxPrice beside maxPrice. They are separate server values, and nothing here derives
         * one from the other.
         */
        private String taxMaxPrice;
        private String taxPayFee;
        private String taxPrice;
        private String transportTypeName;
        private String unloadingQr;
        private String upstreamName;
        private BigDecimal weight;

        /**
         * Every getter returns its field exactly as the parser set it, with no default or
         * trimming, so a key missing from the reply comes back null.
         */
        public String getAllFee() {
            return allFee;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getAttachmentPdf() {
            return attachmentPdf;
        }

        public String getBillingTypeName() {
            return billingTypeName;
        }

        public String getBoxNum() {
            return boxNum;
        }

        public String getCoalName() {
            return coalName;
        }

        public String getCoalNumber() {
            return coalNumber;
        }

        public String getCoalPrice() {
            return coalPrice;
        }

        public String getCoalTypeName() {
            return coalTypeName;
        }

        public String getCoalUnitName() {
            return coalUnitName;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeDetailAddress() {
            return consigneeDetailAddress;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * Returns the same DTO object held here, so any change made through it also changes this
         * bean.
         */
        public ReleaseSourceBean.OrderAddressMsgDTO getFillAdressMsges() {
            return fillAdressMsges;
        }

        public String getGoodsTotal() {
            return goodsTotal;
        }

        public String getHasBox() {
            return hasBox;
        }

        public String getInFee() {
            return inFee;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getInsuranceFee() {
            return insuranceFee;
        }

        public String getIsInsure() {
            return isInsure;
        }

        public String getIsInvoice() {
            return isInvoice;
        }

        public String getIsOftenOrder() {
            return isOftenOrder;
        }

        public String getIsQuote() {
            return isQuote;
        }

        public String getIsTrunkName() {
            return isTrunkName;
        }

        public String getLastLoadingTime() {
            return lastLoadingTime;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        /**
         * Like the text fields, this is null when absent; no BigDecimal.ZERO is put in its place.
         */
        public BigDecimal getLastWeight() {
            return lastWeight;
        }

        public String getLimitWastageAmount() {
            return limitWastageAmount;
        }

        public String getLimitWastageTypeName() {
            return limitWastageTypeName;
        }

        public String getLoadingQr() {
            return loadingQr;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getNotReceivedCount() {
            return notReceivedCount;
        }

        public String getPrice() {
            return price;
        }

        public String getPushTargetName() {
            return pushTargetName;
        }

        public String getPushVehicleUse() {
            return pushVehicleUse;
        }

        public String getQrCodeOnOff() {
            return qrCodeOnOff;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public String getShipperDetailAddress() {
            return shipperDetailAddress;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getShipperPhone() {
            return shipperPhone;
        }

        public ReleaseSourceBean.OrderAddressMsgDTO getSignAdressMsges() {
            return signAdressMsges;
        }

        public String getTaxFee() {
            return taxFee;
        }

        public String getTaxMaxPrice() {
            return taxMaxPrice;
        }

        public String getTaxPayFee() {
            return taxPayFee;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public String getTransportTypeName() {
            return transportTypeName;
        }

        public String getUnloadingQr() {
            return unloadingQr;
        }

        public String getUpstreamName() {
            return upstreamName;
        }

        public BigDecimal getWeight() {
            return weight;
        }
    }
}
