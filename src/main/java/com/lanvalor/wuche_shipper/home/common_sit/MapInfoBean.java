/*
 * Travels as an Intent extra between the route form and the picker, which is why it is
 * Serializable. Only the coordinates have setters, so a point built in the app carries just
 * latitude and longitude, while region, code and site come from a parsed reply.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * A point picked on the map: its region text (cityName), county code (cityCode), detail address
 * (site) and coordinates.
 */
public class MapInfoBean implements Serializable {
    private String cityName;
    private String cityCode;
    private String site;
    private double latitude;
    private double longitude;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getSite() {
        return site;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The row text of the place search: region, detail and coordinates. */
    @Override
    public String toString() {
        // Absent texts become empty strings, so a place with only the coordinates 1.5 and 2.5
        // reads " (1.5, 2.5)".
        return (cityName == null ? "" : cityName) + (site == null ? "" : site) + " (" + latitude + ", " + longitude + ")";
    }
}
