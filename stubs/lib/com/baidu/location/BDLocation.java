/*
 * A GPS fix also gets 161 here, whereas the SDK reports a GPS fix as 61.
 */
package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK: one location result.
 */
public class BDLocation {
    /** A fix was found (reported by this stand-in for every fix, whatever its provider). */
    public static final int TypeNetWorkLocation = 161;
    /** No fix could be found. */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
