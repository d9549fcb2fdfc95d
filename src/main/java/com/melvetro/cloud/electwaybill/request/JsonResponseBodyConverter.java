/*
 * Reads the whole response body as UTF-8 text and parses it with fastjson into the Type supplied
 * by the factory.
 */
package com.melvetro.cloud.electwaybill.request;

import com.alibaba.fastjson.JSON;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Type type;

    public JsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        okio.BufferedSource source = okio.Okio.buffer(value.source());
        String json;
        try {
            json = source.readUtf8();
        } finally {
            source.close();
        }
        // A fastjson JSONException thrown here is one of the types the subscribers map to
        // PARSE_ERROR.
        return JSON.parseObject(json, type);
    }
}
