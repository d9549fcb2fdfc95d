package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import e.N;

import java.io.IOException;

final class AuthHeaderInterceptor2 implements e.B {
    @Override
    public N a(e.B.a_2 chain) throws IOException {
        e.I original = chain.request();

        // Request customization: add request headers
        e.I.a_2 requestBuilder = original.f();

        requestBuilder.a("Content-Type", "application/json; charset=utf-8");
        // The token is read on each request, so a newly stored token applies without rebuilding
        // the client.
        requestBuilder.a("authorization", (String) SharedPreferencesHelper.getValue(MyApplication.getInstance().getBaseContext(), "token", ""));

        e.I request = requestBuilder.a(original.e(), original.a()).a();
        return chain.a(request);
    }
}
