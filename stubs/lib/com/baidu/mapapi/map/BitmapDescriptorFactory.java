package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: images for markers and line textures, named, not loaded.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
