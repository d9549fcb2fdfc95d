/*
 * Runs a single shared location client set up for GPS, address lookup and a 10-second scan
 * interval, with results going to a BaiduLocationListener bound to the starting activity.
 * startLocation replaces any running client, and stopLocation stops it only when the call comes
 * from that same activity.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.app.Activity;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {
    /**
     * The holder class creates the instance on the first getInstance call, and class loading
     * guarantees this happens once without explicit locking.
     */
    private static class SingletonHolder{
        private static final LocationHelper INSTANCE = new LocationHelper();
    }
    public static LocationHelper getInstance(){
        return LocationHelper.SingletonHolder.INSTANCE;
    }
    private LocationClient locationClient;
    private BaiduLocationListener baiduLocationListener;
    private LocationHelper(){

    }
    public void startLocation(Activity activity){
        // One client at a time: the one started before stops here.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(activity);
        baiduLocationListener = new BaiduLocationListener(activity);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);
        // Coordinates are requested in the bd09ll system, and these are the values the listener
        // stores.
        locationClientOption.setCoorType("bd09ll");
        //设置发起定位请求的间隔时间为10000ms
        locationClientOption.setScanSpan(10000);
        //设置定位结果包含地址信息
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setIgnoreKillProcess(true);
        //开启GPS
        locationClientOption.setOpenGps(true);
        //设置开启自动定位模式
        locationClientOption.setOpenAutoNotifyMode();
        //设置开启自动定位模式
        locationClientOption.setOpenAutoNotifyMode(3000,1,1);
        locationClient.setLocOption(locationClientOption);
        locationClient.registerLocationListener(baiduLocationListener);
        locationClient.start();
        locationClient.requestLocation();
    }

    /** Stops the client when the activity that started it goes. */
    public void stopLocation(Activity activity){
        // Because the activity is compared, an older activity being destroyed after a newer one
        // has called startLocation leaves the newer client running.
        if (locationClient != null && baiduLocationListener.activity == activity) {
            locationClient.stop();
            locationClient = null;
            // Clearing both fields lets a later startLocation skip its stop step and drops the
            // helper's references to the activity.
            baiduLocationListener = null;
        }
    }
}
