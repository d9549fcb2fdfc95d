/*
 * Decorator over a ResponseBody. Reads go through a ProgressSource that holds this body and its
 * listener, while metadata is delegated.
 */
package com.melvetro.cloud.electwaybill.request;

import okhttp3.ResponseBody;

/**
 * Length and content type come from the wrapped body. Only the source is replaced with a counting
 * one.
 */
public class ProgressResponseBody extends ResponseBody {
    ResponseBody body;
    ProgressListener listener;
    private okio.BufferedSource bufferedSource;

    ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public okhttp3.MediaType contentType() {
        return body.contentType();
    }

    @Override
    public okio.BufferedSource source() {
        // Built once and cached, so repeated source() calls share one stream and one byte count.
        if (bufferedSource == null) {
            bufferedSource = okio.Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private okio.Source wrapSource(okio.Source source) {
        // Passes this body along with the raw source, so the counting source can reach it.
        return new ProgressSource(this, source);
    }
}
