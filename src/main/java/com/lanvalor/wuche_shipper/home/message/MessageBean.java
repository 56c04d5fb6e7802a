/*
 * Shape of the message list reply: records sit under data, each with a code, text, extras and read
 * flag. Only havaRead has a setter, so a screen can mark a record read locally without rebuilding
 * it.
 */
package com.lanvalor.wuche_shipper.home.message;

import java.util.List;

/**
 * A page of messages.
 */
public class MessageBean {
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
     * One message: its text (alert), its push extras as JSON text, havaRead "0" unread, "1" read.
     */
    public static class RecordsBean {
        private String code;
        private String alert;
        /**
         * The extras stay raw JSON text here; parsing them is left to whoever reads them.
         */
        private String extras;
        private String havaRead;

        public String getCode() {
            return code;
        }

        public String getAlert() {
            return alert;
        }

        public String getExtras() {
            return extras;
        }

        public String getHavaRead() {
            return havaRead;
        }

        public void setHavaRead(String havaRead) {
            this.havaRead = havaRead;
        }
    }
}
