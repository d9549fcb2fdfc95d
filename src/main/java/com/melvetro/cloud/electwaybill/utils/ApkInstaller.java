/*
 * Static helpers around the package manager and intents. install gives the installer a content URI
 * on Android 7 and later and a file URI before that. The getters return an empty string instead of
 * failing when data is missing.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer; version, channel and link helpers.
 */
public class ApkInstaller {

    /** Authority of the update FileProvider (manifest, paths in xml/update_apk_paths). */
    private static String getAuthority(Context context) {
        // Must match the provider authority declared in the manifest, or getUriForFile throws.
        return context.getPackageName() + ".fileprovider";
    }

    /** Opens the system installer for the APK file. */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, getAuthority(context), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // Sets both together, because calling setData and setType separately would make each clear
        // the other.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** The app's versionName, "" if unknown. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0: versionName needs only the basic package info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The UMENG_CHANNEL meta-data of the application, "" if absent. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A numeric meta-data value is not stored as a String, so String.valueOf turns any
            // type into text.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through
        }
        return "";
    }

    /** Opens the url in a browser. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Only a context that is not an activity needs NEW_TASK; an activity starts the browser
        // from its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
