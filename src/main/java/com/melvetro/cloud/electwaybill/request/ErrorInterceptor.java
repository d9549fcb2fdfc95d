/*
 * Sits in the client's interceptor chain and alters nothing. IOExceptions from proceed go straight
 * to the caller.
 */
package com.melvetro.cloud.electwaybill.request;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes every request on unchanged and returns its response as it is: HTTP errors reach the
 * subscribers as retrofit2.HttpException, result codes are read from the body there.
 */
public class ErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
