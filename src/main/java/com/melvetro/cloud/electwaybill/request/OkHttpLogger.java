/*
 * Sends each OkHttp log line to Logcat at error level, replacing the value of authorization,
 * cookie and set-cookie header lines, matched without regard to case, with ***.
 */
package com.melvetro.cloud.electwaybill.request;

import android.util.Log;

import java.util.Locale;

final class OkHttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        // 日志中不输出令牌和 cookie 的值
        String lower = message == null ? "" : message.toLowerCase(Locale.ROOT);
        if (lower.startsWith("authorization:") || lower.startsWith("cookie:") || lower.startsWith("set-cookie:")) {
            message = message.substring(0, message.indexOf(':') + 1) + " ***";
        }
        Log.e("OkHttpLog", "log = " + message);
    }

}
