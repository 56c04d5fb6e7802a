package com.lanvalor.wuche_shipper.home.send_goods;

import com.lanvalor.wuche_shipper.my_supply.SupplyBean;

/**
 * The order read from an image.
 */
public class OCRBean {
    private int status;
    private String msg;
    private SupplyBean.RecordsBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public SupplyBean.RecordsBean getData() {
        return data;
    }
}
