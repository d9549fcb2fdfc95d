/*
 * Sets up the app process: on creation it starts the push and analytics SDKs, initialises the
 * Baidu map SDK with BD09LL coordinates, starts X5NetService, configures the image picker and
 * registers itself for every activity's lifecycle callbacks. Those callbacks count started
 * activities to keep the static isForeground flag, and drop destroyed activities from the list
 * that addActivity fills and finishAllActivities finishes. The static instance is set only once
 * onCreate runs, so getInstance returns null before that.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.melvetro.cloud.electwaybill.service.X5NetService;
import com.melvetro.cloud.electwaybill.utils.PickerImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Rises in onActivityStarted and falls in onActivityStopped; isForeground is true whenever it
     * is above zero. Example: A starts (1), B starts (2), A stops (1, still foreground), B stops
     * (0, background).
     */
    private int startedActivityCount;
    public static boolean isForeground;

    public static MyApplication instance = null;
    public List<Activity> activities;

    public static MyApplication getInstance() {
        return instance;
    }

    private void initImagePicker() {
        // One image at a time, with no camera or video entries, loaded through PickerImageLoader.
        com.lcw.library.imagepicker.ImagePicker.getInstance().setTitle("图片").showCamera(false).showImage(true).showVideo(false).setSingleType(true).setMaxCount(1).setImageLoader(new PickerImageLoader());
    }

    @Override
    public void onCreate() {
        Logger.d("JIGUANG-Example", "[ExampleApplication] onCreate");
        super.onCreate();
        // Set right after super.onCreate so code run later can reach the application through
        // getInstance.
        instance = this;
        activities = new ArrayList<>();
        //JPush
        JPushInterface.setDebugMode(false);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            // 初始化 JPush

        //友盟配置
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setProcessEvent(true); //支持多进程打点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // The map SDK is initialised here, before any activity inflates a MapView, and told to use
        // BD09LL coordinates.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        startNetService();

        registerActivityLifecycleCallbacks(this);
        initImagePicker();
        Intent backgroundService = new Intent(this, X5NetService.class);
        startService(backgroundService);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        Log.d(TAG, "onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A start only counts; the flag is recomputed here on resume and again on stop.
        updateForegroundState();
        Log.d(TAG, "onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "onActivityPaused");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.d(TAG, "onActivityDestroyed");
        // Destroyed activities leave the list so finishAllActivities does not reach them.
        activities.remove(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        updateForegroundState();
        Log.d(TAG, "onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Log.d(TAG, "onActivitySaveInstanceState");
    }

    private void updateForegroundState() {
        if (startedActivityCount > 0) {
            isForeground = true;
        } else {
            isForeground = false;
        }
        Log.e(TAG, startedActivityCount + "-------isForeground=" + isForeground);

    }

    private void startNetService() {
        Intent serviceIntent = new Intent(this, X5NetService.class);
        // From Android 8.0 a background app cannot start a plain service, so
        // startForegroundService is used, and the service is then expected to call startForeground
        // promptly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each activity in the list at most once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }
}
