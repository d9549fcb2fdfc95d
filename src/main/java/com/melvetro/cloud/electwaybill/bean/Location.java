/*
 * Plain latitude/longitude pair. Both stay 0.0 until set, so an unset point reads as 0,0.
 */
package com.melvetro.cloud.electwaybill.bean;

/**
 * @Description: 路线上的一个点，纬度和经度
 */
public class Location {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
