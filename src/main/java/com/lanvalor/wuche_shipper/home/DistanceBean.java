/*
 * Maps a distance reply. The number is read from data.distance as a double, so callers go through
 * getData() first; with Gson parsing, that is null when the reply has no data object.
 */
package com.lanvalor.wuche_shipper.home;

/**
 * A route's distance (km from address texts, metres from coordinates).
 */
public class DistanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double distance;

        public double getDistance() {
            return distance;
        }
    }
}
