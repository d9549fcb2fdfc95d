package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import e.N;

import java.io.IOException;

final class AuthHeaderInterceptor implements e.B {
    @Override
    public N a(e.B.a_2 chain) throws IOException {
        e.I original = chain.request();
        e.I.a_2 builder = original.f();

        builder.a("Content-Type", "application/json; charset=utf-8");
        // The token comes from the "token" preference, or an empty string when none is stored. It
        // is passed as-is, with no prefix.
        String token = (String) SharedPreferencesHelper.getValue(MyApplication.getInstance().getBaseContext(), "token", "");
        builder.a("authorization", token);

        builder.a(original.e(), original.a());
        e.I request = builder.a();
        return chain.a(request);
    }
}
