/*
 * Holds one page of the shipper's order list, read through getData().getRecords(). Each record is
 * Serializable so a whole order can go through an Intent or Bundle to another screen. Most values
 * come as a code plus its display name. Everything except weight is a string, so screens can show
 * values as they are but must parse them before computing.
 */
package com.lanvalor.wuche_shipper.my_supply;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A page of the shipper's orders: data.records. A record holds an order's fields as text (weight
 * as a number), as the publish form echoes them; the often-used ones have isOftenOrder "1".
 */
public class SupplyBean {
    /**
     * Null when the reply carries no data key; check it before calling getRecords().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null or empty when the page has nothing, and both cases need handling before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * Each field must itself be Serializable for a record to travel in an extra. String and
     * BigDecimal are; a field of any other type would make storing a record in an Intent fail.
     */
    public static class RecordsBean implements Serializable {
        /**
         * Codes come with their names, e.g. coalType with coalTypeName, billingType with
         * billingTypeName and pushTarget with pushTargetName. They are separate fields, and
         * nothing here keeps a code and its name in step.
         */
        private String code, shipperName, shipperPhone, shipperSubdivisionCode, shipperAddress,
                shipperDetailAddress, consigneeName, consigneePhone, consigneeSubdivisionCode,
                consigneeAddress, consigneeDetailAddress, shipperLongitude, shipperLatitude,
                consigneeLongitude, consigneeLatitude, coalBigType, coalBigTypeName, coalType,
                coalTypeName, coalUnit, coalUnitName, coalPrice, limitWastageAmount,
                limitWastageType, limitWastageTypeName, price, isTrunk, isTrunkName, coalNumber,
                lastLoadingTime, lastUnloadingTime, distance, isInsure, insuranceFee,
                insuranceFeeName, insuranceAmount, insuranceCode, isTeam, pushTarget,
                pushTargetName, pushVehicleUse, billingType, billingTypeName, upstreamCode,
                upstreamName, inFee, coalName, isQuote, maxPrice, industryCode, industryList,
                industryName, transportType, transportTypeName, attachment, isInvoice,
                attachmentPdf, boxNum, hasBox, isOftenOrder;
        /**
         * This is the only field that isn't text. Compare it with compareTo, since equals treats
         * 20.0 and 20.00 as different.
         */
        private BigDecimal weight;

        public BigDecimal getWeight() { return weight; }
        public String getCode() { return code; }
        public String getShipperName() { return shipperName; }
        public String getShipperPhone() { return shipperPhone; }
        public String getShipperSubdivisionCode() { return shipperSubdivisionCode; }
        public String getShipperAddress() { return shipperAddress; }
        public String getShipperDetailAddress() { return shipperDetailAddress; }
        public String getConsigneeName() { return consigneeName; }
        public String getConsigneePhone() { return consigneePhone; }
        public String getConsigneeSubdivisionCode() { return consigneeSubdivisionCode; }
        public String getConsigneeAddress() { return consigneeAddress; }
        public String getConsigneeDetailAddress() { return consigneeDetailAddress; }
        /**
         * Coordinates are strings. Double.parseDouble turns "116.40" into 116.4, throws
         * NullPointerException for null and NumberFormatException for "".
         */
        public String getShipperLongitude() { return shipperLongitude; }
        public String getShipperLatitude() { return shipperLatitude; }
        public String getConsigneeLongitude() { return consigneeLongitude; }
        public String getConsigneeLatitude() { return consigneeLatitude; }
        public String getCoalBigType() { return coalBigType; }
        public String getCoalBigTypeName() { return coalBigTypeName; }
        public String getCoalType() { return coalType; }
        public String getCoalTypeName() { return coalTypeName; }
        public String getCoalUnit() { return coalUnit; }
        public String getCoalUnitName() { return coalUnitName; }
        public String getCoalPrice() { return coalPrice; }
        public String getLimitWastageAmount() { return limitWastageAmount; }
        public String getLimitWastageType() { return limitWastageType; }
        public String getLimitWastageTypeName() { return limitWastageTypeName; }
        public String getPrice() { return price; }
        public String getIsTrunk() { return isTrunk; }
        public String getIsTrunkName() { return isTrunkName; }
        public String getCoalNumber() { return coalNumber; }
        public String getLastLoadingTime() { return lastLoadingTime; }
        public String getLastUnloadingTime() { return lastUnloadingTime; }
        public String getDistance() { return distance; }
        /**
         * Flags such as isInsure, isTeam, isQuote, isInvoice and hasBox are text. Test them with
         * "1".equals(value), so a missing key reads as not set.
         */
        public String getIsInsure() { return isInsure; }
        public String getInsuranceFee() { return insuranceFee; }
        public String getInsuranceFeeName() { return insuranceFeeName; }
        public String getInsuranceAmount() { return insuranceAmount; }
        public String getInsuranceCode() { return insuranceCode; }
        public String getIsTeam() { return isTeam; }
        public String getPushTarget() { return pushTarget; }
        public String getPushTargetName() { return pushTargetName; }
        public String getPushVehicleUse() { return pushVehicleUse; }
        public String getBillingType() { return billingType; }
        public String getBillingTypeName() { return billingTypeName; }
        public String getUpstreamCode() { return upstreamCode; }
        public String getUpstreamName() { return upstreamName; }
        public String getInFee() { return inFee; }
        public String getCoalName() { return coalName; }
        public String getIsQuote() { return isQuote; }
        public String getMaxPrice() { return maxPrice; }
        public String getIndustryCode() { return industryCode; }
        /**
         * industryList is a String, not a List. It holds whatever text the server sent, and
         * splitting it into items is up to the caller.
         */
        public String getIndustryList() { return industryList; }
        public String getIndustryName() { return industryName; }
        public String getTransportType() { return transportType; }
        public String getTransportTypeName() { return transportTypeName; }
        public String getAttachment() { return attachment; }
        public String getIsInvoice() { return isInvoice; }
        public String getAttachmentPdf() { return attachmentPdf; }
        public String getBoxNum() { return boxNum; }
        public String getHasBox() { return hasBox; }
        public String getIsOftenOrder() { return isOftenOrder; }
    }
}
