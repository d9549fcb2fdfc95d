/*
 * Serializes any request object to fastjson bytes and sends them as an application/json UTF-8
 * body.
 */
package com.melvetro.cloud.electwaybill.request;

import com.alibaba.fastjson.JSON;

import okhttp3.RequestBody;

import java.io.IOException;

import retrofit2.Converter;

/**
 * Json请求数据转换
 */

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Parsed once and shared by every conversion.
     */
    private static final okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T t) throws IOException {
        byte[] output = JSON.toJSONBytes(t);
        return RequestBody.create(mediaType, output);
    }
}
