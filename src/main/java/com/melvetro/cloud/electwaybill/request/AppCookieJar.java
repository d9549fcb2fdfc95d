/*
 * Cookie jar for the shared OkHttp client: each response's cookies go to CookieHelper keyed by the
 * URL's host, and loadForRequest returns a new empty list, so this jar adds no cookies to
 * requests.
 */
package com.melvetro.cloud.electwaybill.request;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppCookieJar implements okhttp3.CookieJar {
    private static Context appContext;

    public AppCookieJar(Context context) {
        appContext = context;
    }

    @Override
    public void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) {
        CookieHelper.saveCookies(cookies,url.host());
    }

    @Override
    public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
        return new ArrayList<>();
    }
}
