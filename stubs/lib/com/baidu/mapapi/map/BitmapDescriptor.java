package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: an image that nothing draws here.
 */
public class BitmapDescriptor {
}
