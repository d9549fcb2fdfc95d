/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody, so reading the body
 * reports progress to the given listener.
 */
package com.melvetro.cloud.electwaybill.request;

import android.support.annotation.NonNull;

import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptor implements okhttp3.Interceptor {

    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(@NonNull okhttp3.Interceptor.Chain chain) throws IOException {
        // The chain proceeds first, so progress covers only the response body download. newBuilder
        // keeps the original status and headers and swaps only the body.
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }
}
