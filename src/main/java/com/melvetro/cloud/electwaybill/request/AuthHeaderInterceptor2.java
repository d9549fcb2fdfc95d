package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import okhttp3.Response;

import java.io.IOException;

final class AuthHeaderInterceptor2 implements okhttp3.Interceptor {
    @Override
    public N a(okhttp3.Interceptor.Chain chain) throws IOException {
        okhttp3.Request original = chain.request();

        // Request customization: add request headers
        okhttp3.Request.Builder requestBuilder = original.f();

        requestBuilder.a("Content-Type", "application/json; charset=utf-8");
        // The token is read on each request, so a newly stored token applies without rebuilding
        // the client.
        requestBuilder.a("authorization", (String) SharedPreferencesHelper.getValue(MyApplication.getInstance().getBaseContext(), "token", ""));

        okhttp3.Request request = requestBuilder.a(original.e(), original.a()).a();
        return chain.a(request);
    }
}
