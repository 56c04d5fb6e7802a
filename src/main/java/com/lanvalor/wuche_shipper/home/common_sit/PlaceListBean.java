/*
 * ChooseAddressActivity reads the public data field directly after parsing.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.util.List;

/**
 * The places the place search found.
 */
public class PlaceListBean {
    public List<MapInfoBean> data;
}
