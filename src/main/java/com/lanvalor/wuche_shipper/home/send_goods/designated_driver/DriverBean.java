/*
 * Holds the push-target list parsed from the server reply, one Party per row, where a row fills
 * either the driver fields or the team fields.
 */
package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import java.util.List;

/**
 * The drivers (partyCode, driverName, phone, plateNumber) or the teams (teamCode, teamName) an
 * order may be pushed to.
 */
public class DriverBean {
    public List<Party> data;

    public static class Party {
        public String partyCode;
        public String driverName;
        public String phone;
        public String plateNumber;
        public String teamCode;
        public String teamName;
    }
}
