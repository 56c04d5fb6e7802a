/*
 * Holds an upload reply read from JSON; only msg and data have getters, status has none.
 */
package com.lanvalor.wuche_shipper.image;

/**
 * The reply to an upload: data is the uploaded file's URL, empty when the upload was refused.
 */
public class UploadBean {
    private int status;
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
