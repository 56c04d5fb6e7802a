/*
 * Replies parse into it; WaybillListActivity reloads only when status is 0.
 */
package com.xu.xbase.bases;

/**
 * The envelope of every reply: status 0 is success, msg the server's message.
 */
public class BaseBean {
    public int status;
    public String msg;
}
