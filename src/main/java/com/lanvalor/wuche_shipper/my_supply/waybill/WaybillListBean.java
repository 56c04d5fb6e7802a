/*
 * Holds the parsed waybill replies: DataBean wraps a page's record list, InfoBean carries one
 * record together with the status and message, and RecordsBean holds every field of one waybill.
 * None of the classes has setters or constructors, so their fields get values only through
 * parsing.
 */
package com.lanvalor.wuche_shipper.my_supply.waybill;

import com.lanvalor.wuche_shipper.home.send_goods.ReleaseSourceBean;
import com.xu.xbase.bases.BaseBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A page of a main order's waybills (data.records), or one waybill (InfoBean's data): the
 * waybill's fields over its main order's. The adapter reads a record through its getters, the
 * screens of this package read the rest directly.
 */
public class WaybillListBean {
    /**
     * WaybillListActivity reaches the rows through getData().getRecords().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * Because it extends BaseBean, one parsed reply gives status, msg and a single record in data.
     */
    public static class InfoBean extends BaseBean {
        RecordsBean data;
    }

    public static class RecordsBean {
        /**
         * An unset int stays 0, so 0 also stands for a value missing from the reply.
         */
        private int status, isCancel, cancelType, isLoadingConfirm, isUnloadingConfirm, invoiceStatus,
                applyStatus, isShipmentComment;
        /**
         * BigDecimal keeps quantities' decimal digits exact, unlike double.
         */
        private BigDecimal loadQuantity;
        /**
         * Price and the other displayed values are kept as strings, so they are shown exactly as
         * sent.
         */
        private String orderCode, driverName, driverHeadImg, driverAverage, driverHistoryCount, vehicleLicense,
                coalUnitName, price, isTrunkName, isInvoice, isMonthlyOrder;
        /**
         * Unlike loadQuantity, this one has no getter and is read directly within the package.
         */
        BigDecimal unloadQuantity;
        String driverPhone, loadingImg, unloadingImg, comment, shipperName, shipperPhone, shipperAddress,
                shipperDetailAddress, consigneeName, consigneePhone, consigneeAddress, consigneeDetailAddress,
                coalTypeName, coalName, distance, limitWastageAmount, limitWastageTypeName, detailGoodsTotal,
                isInsure, insuranceFee, insurancePremium, deliveryFeeDeserved, shipperDeliveryFee, gmtCreated,
                fillTime, signTime, settleTime, payTime, billingTypeName, transportTypeName, hasBox, boxNum;
        /**
         * WaybillListActivity joins these one per line and treats null as having none.
         */
        List<String> complaints;
        List<Fee> extraFees;
        /**
         * The load and unload addresses reuse the address type from ReleaseSourceBean.
         */
        ReleaseSourceBean.OrderAddressMsgDTO fillAdressMsges, signAdressMsges;

        public int getStatus() { return status; }
        public int getIsCancel() { return isCancel; }
        public int getCancelType() { return cancelType; }
        public int getIsLoadingConfirm() { return isLoadingConfirm; }
        public int getIsUnloadingConfirm() { return isUnloadingConfirm; }
        public int getInvoiceStatus() { return invoiceStatus; }
        public int getApplyStatus() { return applyStatus; }
        public int getIsShipmentComment() { return isShipmentComment; }
        public BigDecimal getLoadQuantity() { return loadQuantity; }
        public String getOrderCode() { return orderCode; }
        public String getDriverName() { return driverName; }
        public String getDriverHeadImg() { return driverHeadImg; }
        public String getDriverAverage() { return driverAverage; }
        public String getDriverHistoryCount() { return driverHistoryCount; }
        public String getVehicleLicense() { return vehicleLicense; }
        public String getCoalUnitName() { return coalUnitName; }
        public String getPrice() { return price; }
        public String getIsTrunkName() { return isTrunkName; }
        public String getIsInvoice() { return isInvoice; }
        public String getIsMonthlyOrder() { return isMonthlyOrder; }
    }

    /** One extra fee line of a waybill. */
    public static class Fee {
        /**
         * The amount is text too, so it is never converted.
         */
        String name, fee;
    }
}
