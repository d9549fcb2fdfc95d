/*
 * Rewrites every outgoing request before passing it down the chain. It sets a JSON Content-Type
 * and an authorization header holding the token stored in shared preferences under "token".
 */
package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import okhttp3.Response;

import java.io.IOException;

final class AuthHeaderInterceptor2 implements okhttp3.Interceptor {
    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request original = chain.request();

        // Request customization: add request headers
        okhttp3.Request.Builder requestBuilder = original.newBuilder();

        requestBuilder.header("Content-Type", "application/json; charset=utf-8");
        // The token is read on each request, so a newly stored token applies at once. header()
        // replaces any value the request already had.
        requestBuilder.header("authorization", (String) SharedPreferencesHelper.getValue(MyApplication.getInstance().getBaseContext(), "token", ""));

        return chain.proceed(requestBuilder.method(original.method(), original.body()).build());
    }
}
