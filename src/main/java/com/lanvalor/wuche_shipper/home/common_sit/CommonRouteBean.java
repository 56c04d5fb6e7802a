/*
 * Carries one saved route between a server reply, the list rows and other screens; it is
 * Serializable so a whole route can travel as an Intent extra. Each end has a name, phone, region
 * text, detail address and county code, all settable for editing. The code and the four coordinate
 * fields have getters only, so they keep whatever the parsed reply filled in.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * A common (or box) route: sender and receiver with their region text, county code, detail address
 * and, in map mode, coordinates (as text).
 */
public class CommonRouteBean implements Serializable {
    /**
     * With no setter, a route created with new keeps code null; a value arrives only through
     * parsing or deserialisation.
     */
    private String code;
    private String consignorName;
    private String consignorPhone;
    /**
     * Address holds the region text and DetailAddress the rest. The list row runs them together
     * with no separator, so region "A区" and detail "1号" show as "A区1号".
     */
    private String consignorAddress;
    private String consignorDetailAddress;
    private String consignorCountyCode;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String consigneeDetailAddress;
    private String consigneeCountyCode;
    /**
     * Coordinates are kept as text, so a consumer must parse them before using them as numbers.
     */
    private String shipperLatitude;
    private String shipperLongitude;
    private String consigneeLatitude;
    private String consigneeLongitude;

    public String getCode() {
        return code;
    }

    public String getConsignorName() {
        return consignorName;
    }

    /**
     * The setters let an edit screen change a route in place before sending it on; they accept any
     * value, including empty text.
     */
    public void setConsignorName(String consignorName) {
        this.consignorName = consignorName;
    }

    public String getConsignorPhone() {
        return consignorPhone;
    }

    public void setConsignorPhone(String consignorPhone) {
        this.consignorPhone = consignorPhone;
    }

    public String getConsignorAddress() {
        return consignorAddress;
    }

    public void setConsignorAddress(String consignorAddress) {
        this.consignorAddress = consignorAddress;
    }

    public String getConsignorDetailAddress() {
        return consignorDetailAddress;
    }

    public void setConsignorDetailAddress(String consignorDetailAddress) {
        this.consignorDetailAddress = consignorDetailAddress;
    }

    public String getConsignorCountyCode() {
        return consignorCountyCode;
    }

    public void setConsignorCountyCode(String consignorCountyCode) {
        this.consignorCountyCode = consignorCountyCode;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeDetailAddress() {
        return consigneeDetailAddress;
    }

    public void setConsigneeDetailAddress(String consigneeDetailAddress) {
        this.consigneeDetailAddress = consigneeDetailAddress;
    }

    public String getConsigneeCountyCode() {
        return consigneeCountyCode;
    }

    public void setConsigneeCountyCode(String consigneeCountyCode) {
        this.consigneeCountyCode = consigneeCountyCode;
    }

    public String getShipperLatitude() {
        return shipperLatitude;
    }

    public String getShipperLongitude() {
        return shipperLongitude;
    }

    public String getConsigneeLatitude() {
        return consigneeLatitude;
    }

    public String getConsigneeLongitude() {
        return consigneeLongitude;
    }
}
