/*
 * Parsed reply for one level of a code-and-name tree, used for both regions and industries;
 * toString returns the name so a plain list adapter shows it.
 */
package com.lanvalor.wuche_shipper.home.send_goods.select_address;

import java.util.List;

/**
 * The regions under one parent: code and name each.
 */
public class RegionBean {
    public List<Region> data;

    public static class Region {
        public String code;
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }
}
