/*
 * Every server address is a static string built once, when the class loads, from BASE_URL and a
 * fixed path; the feature switches are read the same way. Because the concatenation happens in
 * static initialisers, changing BASE_URL at run time does not change the URLs. A different server
 * must therefore be set as a system property before this class is first used.
 */
package com.lanvalor.wuche_shipper.common;

/**
 * The server's endpoint addresses and the app's switches ("0"/"1"). The server address is the
 * setting wuche.server (a system property); each switch may be set the same way by its name.
 */
public class UrlContent {
    public static String BASE_URL = System.getProperty("wuche.server", "http://localhost:8080/");

    public static String COMMON_ROUTE_URL = BASE_URL + "shipper/commonRoute";
    public static String REGION_URL = BASE_URL + "region";
    public static String PLACE_URL = BASE_URL + "map/place";
    public static String MESSAGE_URL = BASE_URL + "shipper/message";
    public static String DICT_URL = BASE_URL + "dict";
    public static String UPLOAD_IMAGE_URL = BASE_URL + "upload";
    public static String OCR_URL = BASE_URL + "ocr";
    public static String OCR_TEMPLATE_URL = BASE_URL + "files/ocr_template.png";
    public static String PLACE_ORDER_URL = BASE_URL + "shipper/order";
    public static String SUPPLY_LIST_URL = BASE_URL + "shipper/supply";
    public static String DEFAULT_SET_ORDER_URL = BASE_URL + "shipper/defaultSetting";
    public static String RETURN_BOX_URL = BASE_URL + "shipper/order/returnBox";
    public static String GET_DISTANCE_URL = BASE_URL + "map/distance";
    public static String GET_DISTANCE_URL1 = BASE_URL + "map/gridDistance";
    public static String TRANSFER_AGREEMENT_URL = BASE_URL + "files/transfer_agreement.html";
    public static String DRIVER_URL = BASE_URL + "shipper/driver";
    public static String TEAM_URL = BASE_URL + "shipper/team";
    public static String UPSTREAM_CUSTOMER_URL = BASE_URL + "shipper/upstreamCustomer";
    public static String INDUSTRY_URL = BASE_URL + "industry";
    public static String WAYBILL_URL = BASE_URL + "shipper/waybill";
    public static String TRACK_URL = BASE_URL + "shipper/waybill/track";
    public static String QUOTE_URL = BASE_URL + "shipper/quote";

    /** "0": regions from the region list; anything else: places from the map picker */
    public static String CHOOSE_MAP = setting("CHOOSE_MAP", "0");
    /** "0": no industry on orders */
    public static String IS_TAX = setting("IS_TAX", "1");
    /** "SHIPMENT" hides the publish form's ll_layout3 section */
    public static String PARTY_TYPE = setting("PARTY_TYPE", "SHIPPER");
    /**
     * Like the switches above, these are plain strings with "1" as the default; a property such as
     * wuche.ACCOUNTING=0 replaces that default when the class loads.
     */
    public static String SECOND_UPLOAD_DETAIL = setting("SECOND_UPLOAD_DETAIL", "1");
    public static String INDEPENDENT_CHECKOUT = setting("INDEPENDENT_CHECKOUT", "1");
    public static String ACCOUNTING = setting("ACCOUNTING", "1");
    public static String APPLY_FOR_MONEY = setting("APPLY_FOR_MONEY", "1");

    /**
     * Prefixes the name with "wuche." and falls back to the given default when that system
     * property is unset; for example, setting("IS_TAX", "1") reads wuche.IS_TAX and gives "1" if
     * it is absent.
     */
    private static String setting(String name, String value) {
        return System.getProperty("wuche." + name, value);
    }
}
