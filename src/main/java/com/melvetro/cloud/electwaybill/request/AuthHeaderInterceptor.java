/*
 * Rewrites every request with a JSON Content-Type and an authorization header holding the token
 * saved in SharedPreferences under "token", then passes it on. header() replaces any earlier value
 * of the same name.
 */
package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import okhttp3.Response;

import java.io.IOException;

final class AuthHeaderInterceptor implements okhttp3.Interceptor {
    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request original = chain.request();
        okhttp3.Request.Builder builder = original.newBuilder();

        builder.header("Content-Type", "application/json; charset=utf-8");
        String token = (String) SharedPreferencesHelper.getValue(MyApplication.getInstance().getBaseContext(), "token", "");
        builder.header("authorization", token);

        // Keeps the original method and body.
        builder.method(original.method(), original.body());
        return chain.proceed(builder.build());
    }
}
