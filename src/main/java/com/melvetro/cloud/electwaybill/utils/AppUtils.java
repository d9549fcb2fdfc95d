/*
 * Global mutable flags plus stateless display helpers. The click throttle keeps one timestamp for
 * the whole app, so an accepted click on any view holds back clicks on all the others.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.content.Context;
import android.os.SystemClock;

/**
 * App-wide flags, the click throttle, dp conversions and screen sizes.
 */
public class AppUtils {

    /** Dangerous-goods mode (login answer dataSources != 3); false means city delivery. */
    public static boolean isDanger;

    /** Self-test flag sent with the self-inspection report; never switched on. */
    public static boolean isTestMode;

    /** Shortest gap between two accepted clicks, in ms. */
    private static final long MIN_CLICK_DELAY = 500;

    /**
     * Starts at minus the delay, so the very first click passes even right after boot, when
     * elapsedRealtime is near 0.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY;

    /**
     * The click throttle: true when the click may proceed, false when it comes too soon after
     * the last accepted one.
     */
    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // Example: with the last click accepted at 1000 ms, a click at 1300 gives 300 < 500 and is
        // refused without moving the timestamp, while a click at 1500 passes.
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /** dp to px, rounded. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name. getIdentifier returns 0 when it isn't found, and
        // then the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
