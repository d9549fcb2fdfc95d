package com.melvetro.cloud.electwaybill.request;

import com.melvetro.cloud.electwaybill.ui.MyApplication;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ApiServiceFactory {
    private static volatile CityWaybillApi apiService = null;
    private static Retrofit retrofit = null;
    /**
     * The service is built on the first call and the same instance is returned afterwards. Each
     * build replaces the static retrofit field.
     */
    public static CityWaybillApi getApiService(){
        if(apiService == null){
            synchronized (DangerWaybillApi.class){
                apiService = createRetrofit().create(CityWaybillApi.class);
            }
        }
        return apiService;
    }

    private static e.b.a_2 createLoggingInterceptor() {
        e.b.a_2 loggingInterceptor = new e.b.a_2(new OkHttpLogger());
        loggingInterceptor.a(e.b.a_2.a_3.BODY);
        return loggingInterceptor;
    }

    private static e.B createAuthInterceptor() {
        e.B authInterceptor = new AuthHeaderInterceptor();
        return authInterceptor;
    }

    private static Retrofit createRetrofit(){
        e.F.a_2 builder = new e.F.a_2();
        // Each of the three builder calls sets 10 seconds.
        builder.a(10L, TimeUnit.SECONDS);
        builder.c(10L, TimeUnit.SECONDS);
        builder.b(10L, TimeUnit.SECONDS);
        builder.a(createLoggingInterceptor());
        builder.b(createAuthInterceptor());
        builder.a(new ErrorInterceptor());
        builder.a(new CookieInterceptor());
        builder.a(new AppCookieJar(MyApplication.getInstance()));
        e.F client = builder.a();
        // Retrofit requires a base URL that ends in "/", and relative endpoint paths resolve
        // against it.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.cargo.example/api/")
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(c.b.a.a.a.g_2.a()).client(client).build();
        return retrofit;
    }

}
