package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: names an image (an asset file or a resource id) that nothing
 * draws here.
 */
public class BitmapDescriptor {
    private final String assetName;
    private final int resourceId;

    BitmapDescriptor(String assetName, int resourceId) {
        this.assetName = assetName;
        this.resourceId = resourceId;
    }

    public String getAssetName() {
        return assetName;
    }

    public int getResourceId() {
        return resourceId;
    }
}
