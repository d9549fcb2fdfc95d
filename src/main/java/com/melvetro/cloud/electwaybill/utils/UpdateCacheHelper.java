/*
 * Returns an "update" folder inside the app's external cache directory, creating it if missing; if
 * creation fails, the external cache directory itself is returned.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.content.Context;

import java.io.File;

/**
 * 获取升级包缓存的文件夹
 *
 */
public class UpdateCacheHelper {
    public static File getUpdateDir(Context context) {
        File dir = new File(context.getExternalCacheDir(), "update");
        if (!dir.exists()) {
            if (dir.mkdirs()) {
                return dir;
            } else {
                return context.getExternalCacheDir();
            }
        }
        return dir;
    }
}
