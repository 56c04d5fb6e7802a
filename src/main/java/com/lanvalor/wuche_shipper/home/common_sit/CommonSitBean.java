/*
 * Shape of the route list reply: the routes sit at data.records, so a reader calls getData() and
 * then getRecords(); either is null when that part is missing from the reply.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.util.List;

/**
 * A page of common routes: data.records.
 */
public class CommonSitBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommonRouteBean> records;

        public List<CommonRouteBean> getRecords() {
            return records;
        }
    }
}
