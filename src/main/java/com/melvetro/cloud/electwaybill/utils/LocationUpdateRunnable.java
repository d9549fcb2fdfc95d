/*
 * Saves the latest coordinates to shared preferences, reading them through its listener, on
 * whatever thread runs it.
 */
package com.melvetro.cloud.electwaybill.utils;

class LocationUpdateRunnable implements Runnable {
    final BaiduLocationListener listener;

    LocationUpdateRunnable(BaiduLocationListener baiduLocationListener) {
        this.listener = baiduLocationListener ;
    }

    public void run() {
        //存储到共享数据
        SharedPreferencesHelper.putValue(listener.activity,"latitude", listener.latitude);
        SharedPreferencesHelper.putValue(listener.activity,"longitude",listener.longitude);
    }
}
