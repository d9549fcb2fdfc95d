// Plain stand-in for Umeng's UMConfigure: the served jar's classes fail verification under Robolectric (VerifyError: Expected stackmap frame).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    /** Records nothing and sends nothing: there is no analytics server. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setProcessEvent(boolean processEvent) {
    }
}
