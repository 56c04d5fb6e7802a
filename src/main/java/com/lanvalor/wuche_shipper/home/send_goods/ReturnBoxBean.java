package com.lanvalor.wuche_shipper.home.send_goods;

/**
 * An order's return-box addresses: where the box is taken (fill) and given back (sign).
 */
public class ReturnBoxBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ReleaseSourceBean.OrderAddressMsgDTO fillAddress;
        private ReleaseSourceBean.OrderAddressMsgDTO signAddress;

        public ReleaseSourceBean.OrderAddressMsgDTO getFillAddress() {
            return fillAddress;
        }

        public ReleaseSourceBean.OrderAddressMsgDTO getSignAddress() {
            return signAddress;
        }
    }
}
