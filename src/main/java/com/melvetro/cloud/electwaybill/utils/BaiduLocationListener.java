/*
 * Receives location results and, for network-based results only, stores latitude and longitude in
 * static fields shared by every instance, then hands a LocationUpdateRunnable to the activity's UI
 * thread to persist them. Both values read -1 until the first such result arrives.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.app.Activity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

public class BaiduLocationListener extends BDAbstractLocationListener {
    Activity activity;
    public static double latitude = -1;
    public static double longitude = -1;
    public BaiduLocationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
        public void onReceiveLocation(BDLocation location) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
            if (location == null) {
                return;
            }


            //获取定位类型、定位错误返回码，具体信息可参照类参考中BDLocation类中的说明
            int locType = location.getLocType();
            // Any other result type, including GPS results and error codes, leaves the stored
            // coordinates unchanged.
            if (locType == BDLocation.TypeNetWorkLocation) {
                //获取纬度信息
                latitude = location.getLatitude();
                //获取经度信息
                longitude = location.getLongitude();

                // The runnable reads the static fields when it runs, so if a newer result has
                // arrived by then, that newer one is what gets saved.
                activity.runOnUiThread(new LocationUpdateRunnable(this));

            }
        }
    }
