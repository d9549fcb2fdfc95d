/*
 * Builds one shared DangerWaybillApi on first use and hands it to every caller. getApi guards
 * creation with double-checked locking. createRetrofit assembles the OkHttp client: 10-second
 * connect, write and read timeouts, logging, header, error and cookie interceptors that run in the
 * order added, and a cookie jar tied to the application instance. Responses are parsed by
 * JsonConverterFactory, and each call is exposed as an RxJava2 Observable.
 */
package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ApiClient {
    /**
     * Volatile, so a thread that passes the unlocked null check sees a fully built proxy rather
     * than a partly published one.
     */
    private static volatile DangerWaybillApi api;
    private static Retrofit retrofit;

    public static DangerWaybillApi getApi() {
        if (api == null) {
            synchronized (DangerWaybillApi.class) {
                if (api == null) {
                    api = createRetrofit().create(DangerWaybillApi.class);
                }
            }
        }
        return api;
    }

    private static okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor(new SilentHttpLogger());
        interceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    private static okhttp3.Interceptor createHeaderInterceptor() {
        return new AuthHeaderInterceptor2();
    }

    private static Retrofit createRetrofit() {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(createLoggingInterceptor());
        // An application interceptor, so the JSON Content-Type it sets gives way to the body's own
        // (multipart login and uploads, forms).
        builder.addInterceptor(createHeaderInterceptor());
        builder.addInterceptor(new ErrorInterceptor());
        builder.addInterceptor(new CookieInterceptor());
        builder.cookieJar(new AppCookieJar(MyApplication.getInstance()));
        okhttp3.OkHttpClient client = builder.build();

        retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("waybill.server", "https://api.freight.example") + "/api/")
            .addConverterFactory(JsonConverterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
            .client(client)
            .build();
        return retrofit;
    }
}
