package com.melvetro.cloud.electwaybill.request;

import com.alibaba.fastjson.JSON;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<P, T> {

    private final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(P value) throws IOException {
        okio.BufferedSource source = okio.Okio.a(value.source());
        // The whole body is read into one string before parsing, so large responses sit fully in
        // memory.
        String json = source.m();
        source.close();
        return JSON.parseObject(json, type);
    }
}
