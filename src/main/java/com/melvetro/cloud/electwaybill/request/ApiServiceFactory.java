/*
 * Builds one shared Retrofit client for CityWaybillApi on first use and hands the same instance to
 * every later caller. The OkHttp client has 10-second timeouts, runs its application interceptors
 * in the order added, saves cookies through AppCookieJar, parses with JsonConverterFactory and
 * returns RxJava 2 types.
 */
package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ApiServiceFactory {
    private static volatile CityWaybillApi apiService = null;
    private static Retrofit retrofit = null;
    public static CityWaybillApi getApiService(){
        // Double-checked creation: the volatile field lets callers skip the lock once set, and the
        // second check stops two threads that both saw null from building two clients.
        if(apiService == null){
            synchronized (DangerWaybillApi.class){
                if(apiService == null){
                    apiService = createRetrofit().create(CityWaybillApi.class);
                }
            }
        }
        return apiService;
    }

    private static okhttp3.logging.HttpLoggingInterceptor createLoggingInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new OkHttpLogger());
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    private static okhttp3.Interceptor createAuthInterceptor() {
        return new AuthHeaderInterceptor();
    }

    private static Retrofit createRetrofit(){
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);
        // Added first, so it logs each request before the later interceptors add headers to it.
        builder.addInterceptor(createLoggingInterceptor());
        // An application interceptor, so the JSON Content-Type it sets gives way to the body's own
        // (multipart login and uploads, forms).
        builder.addInterceptor(createAuthInterceptor());
        builder.addInterceptor(new ErrorInterceptor());
        builder.addInterceptor(new CookieInterceptor());
        builder.cookieJar(new AppCookieJar(MyApplication.getInstance()));
        okhttp3.OkHttpClient client = builder.build();
        // The base URL comes from the waybill.server system property when set, otherwise a
        // built-in host, with /api/ appended.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("waybill.server", "https://api.cargo.example") + "/api/")
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).client(client).build();
        return retrofit;
    }

}
