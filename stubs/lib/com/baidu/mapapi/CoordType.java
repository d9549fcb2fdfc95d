/*
 * Only BD09LL exists here; the SDK's enum also has GCJ02.
 */
package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK: the coordinate system LatLng values are given in.
 */
public enum CoordType {
    BD09LL
}
