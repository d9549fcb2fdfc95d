package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ApiClient {
    /**
     * Volatile, so the double-checked null test in getApi cannot see a half-built instance.
     */
    private static volatile DangerWaybillApi api;
    private static Retrofit retrofit;

    public static DangerWaybillApi getApi() {
        if (api == null) {
            // The second check inside the lock stops two threads that both passed the first check
            // from building two clients.
            synchronized (DangerWaybillApi.class) {
                if (api == null) {
                    api = createRetrofit().create(DangerWaybillApi.class);
                }
            }
        }
        return api;
    }

    private static e.b.a_2 createLoggingInterceptor() {
        e.b.a_2 interceptor = new e.b.a_2(new SilentHttpLogger());
        interceptor.a(e.b.a_2.a_3.BODY);
        return interceptor;
    }

    private static e.B createHeaderInterceptor() {
        return new AuthHeaderInterceptor2();
    }

    private static Retrofit createRetrofit() {
        e.F.a_2 builder = new e.F.a_2();
        builder.a(10, TimeUnit.SECONDS);
        builder.c(10, TimeUnit.SECONDS);
        builder.b(10, TimeUnit.SECONDS);
        builder.a(createLoggingInterceptor());
        builder.b(createHeaderInterceptor());
        builder.a(new ErrorInterceptor());
        builder.a(new CookieInterceptor());
        builder.a(new AppCookieJar(MyApplication.getInstance()));
        e.F client = builder.a();

        // The base URL ends in a slash, which Retrofit requires; the relative endpoint paths are
        // appended after /api/.
        retrofit = new Retrofit.Builder()
            .baseUrl("https://api.freight.example/api/")
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(c.b.a.a.a.g_2.a())
            .client(client)
            .build();
        return retrofit;
    }
}
