/*
 * Shape of the dictionary reply: a status, then data with one DataBean per requested type, each
 * holding its entries. Readers index data by the type's position in the request, as
 * CarTypeActivity does with 0 and 1.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import java.util.List;

/**
 * Dictionaries: one entry per asked type, in the asked order, each holding its list.
 */
public class DictBean {
    /**
     * CarTypeActivity treats 0 as success and any other value as failure.
     */
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }
    }

    public static class DictListBean {
        private String code;
        private String name;
        private String type;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
