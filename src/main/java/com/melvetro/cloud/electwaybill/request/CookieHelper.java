/*
 * Process-wide cookie store keyed by host, kept only in memory, so its contents end with the
 * process.
 */
package com.melvetro.cloud.electwaybill.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Keeps the cookies received from each host in memory, the newest list replacing the older one.
 */
public class CookieHelper {

    private static final Map<String, List<Cookie>> COOKIES = new HashMap<>();

    public static synchronized void saveCookies(List<Cookie> cookies, String host) {
        // Copies the list so later changes to the caller's list leave the stored one alone.
        // Synchronized because the map is a plain HashMap.
        COOKIES.put(host, new ArrayList<>(cookies));
    }
}
