/*
 * After each response, merges its set-cookie headers into one semicolon-joined string without
 * repeated pieces and stores it in the "cookies_prefs" SharedPreferences under both the full
 * request URL and its host. The request itself is passed on unchanged.
 */
package com.melvetro.cloud.electwaybill.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melvetro.cloud.electwaybill.ui.MyApplication;

import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CookieInterceptor implements okhttp3.Interceptor {
    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.headers("set-cookie").isEmpty()) {
            String cookies = joinCookies(response.headers("set-cookie"));
            saveCookies(request.url().toString(), request.url().host(), cookies);
        }
        return response;
    }

    /**
     * 该方法主要用来排除接受到的重复 cookies
     *
     * @param cookies 响应中的 set-cookie 值
     * @return 去重后以分号连接的 cookies
     */
    private String joinCookies(List<String> cookies) {
        // Example: "a=1; Path=/" and "b=2; Path=/" split into "a=1", " Path=/", "b=2", " Path=/";
        // the repeat is dropped and the result is "a=1; Path=/;b=2". Pieces compare exactly, so
        // leading spaces count.
        StringBuilder sb = new StringBuilder();
        List<String> cs = new ArrayList<>();
        for (String cookie : cookies) {
            String[] strs = cookie.split(";");
            for (String str : strs) {
                if (!cs.contains(str)) {
                    cs.add(str);
                }
            }
        }
        for (String str : cs) {
            sb.append(str).append(";");
        }
        int last = sb.lastIndexOf(";");
        if (sb.length() - 1 == last) {
            sb.deleteCharAt(last);
        }
        return sb.toString();
    }


    private void saveCookies(String requestUrl, String domain, String cookies) {
        SharedPreferences.Editor edit =
                MyApplication.getInstance().getSharedPreferences("cookies_prefs", Context.MODE_PRIVATE).edit();
        // The editor is opened first, but an empty URL throws before anything is written; apply
        // saves in the background.
        if (TextUtils.isEmpty(requestUrl)) {
            throw new NullPointerException("url is null.");
        }

        edit.putString(requestUrl, cookies);
        if (!TextUtils.isEmpty(domain)) {
            edit.putString(domain, cookies);
        }
        edit.apply();
    }

}
