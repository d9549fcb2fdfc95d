/*
 * Extends BaseModel with one coordinate string, kept as raw text with no parsing or format check.
 */
package com.melvetro.cloud.electwaybill.bean;

import android.os.Parcel;

import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * @Description: 路由轨迹的bean
 */
public class RouteOP extends BaseModel{

    private String longitudeAndLatitude;

    public String getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    @Override
    public String toString() {
        // Prints only longitudeAndLatitude, not the inherited fields.
        return "RouteOP{" +
                "longitudeAndLatitude='" + longitudeAndLatitude + '\'' +
                '}';
    }

    public RouteOP(int httpCode, String message, int result, Object data, String longitudeAndLatitude) {
        super(httpCode, message, result, data);
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    public RouteOP(String longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    /**
     * The string comes from the argument. super(in) consumes only the BaseModel portion of the
     * Parcel.
     */
    public RouteOP(Parcel in, String longitudeAndLatitude) {
        super(in);
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    public RouteOP() {
    }

    /**
     * longitudeAndLatitude stays null because the Parcel is never read for it here.
     */
    public RouteOP(Parcel in) {
        super(in);
    }

    public RouteOP(int httpCode, String message, int result, Object data) {
        super(httpCode, message, result, data);
    }


}
