/*
 * Carries a push message's extras as plain strings, so type codes such as 2001 must be compared as
 * text, not as numbers.
 */
package com.lanvalor.wuche_shipper.jpush;

/**
 * A push message's extras: isSystem "0" business, "1" system; for business ones the type picks the
 * screen (2001 waybill, 2002 waybill list, 2003 quotes) and params ("code=...") its code.
 */
public class PushBean {
    private String isSystem;
    private String type;
    private String params;
    private String pushTime;

    public String getIsSystem() {
        return isSystem;
    }

    public String getType() {
        return type;
    }

    public String getParams() {
        return params;
    }

    public String getPushTime() {
        return pushTime;
    }
}
