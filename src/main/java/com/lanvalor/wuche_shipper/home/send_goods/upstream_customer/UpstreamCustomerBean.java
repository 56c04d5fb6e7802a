/*
 * Holds the upstream-customer reply as parsed from the server's JSON, read only through getters.
 * RecordsBean is Serializable, so a chosen customer can be put whole into an Intent or Bundle.
 */
package com.lanvalor.wuche_shipper.home.send_goods.upstream_customer;

import java.io.Serializable;
import java.util.List;

/**
 * The upstream customers that fit an order: data.records, each with its charging type (0 price ×
 * quantity, 1 price × quantity × distance, 2 the price as a fixed fee), its price and allFee, the
 * fee the server computed for the order.
 */
public class UpstreamCustomerBean {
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

    public static class RecordsBean implements Serializable {
        private String userCode;
        private String upstreamCustomerName;
        /**
         * allFee stays as the server's text while price is a double, so allFee must be parsed
         * before any sum.
         */
        private String allFee;
        private double price;
        /**
         * Unless the reply sets it, chargingType keeps Java's int default 0, which is the price ×
         * quantity type.
         */
        private int chargingType;

        public String getUserCode() {
            return userCode;
        }

        public String getUpstreamCustomerName() {
            return upstreamCustomerName;
        }

        public String getAllFee() {
            return allFee;
        }

        public double getPrice() {
            return price;
        }

        public int getChargingType() {
            return chargingType;
        }
    }
}
