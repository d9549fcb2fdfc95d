package com.melvetro.cloud.electwaybill.utils;

import android.app.Activity;
import android.provider.Settings;

/**
 * Device identity.
 */
public class DeviceUtils {

    /** The device's ANDROID_ID. */
    public static String getDeviceId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
