package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK: the coordinate systems LatLng values can be given in.
 */
public enum CoordType {
    BD09LL,
    GCJ02
}
