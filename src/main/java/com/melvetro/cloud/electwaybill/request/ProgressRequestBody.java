package com.melvetro.cloud.electwaybill.request;

import e.P;

/**
 * Length and content type come from the wrapped body. Only the source is replaced with a counting
 * one.
 */
public class ProgressRequestBody extends P {
    P body;
    ProgressListener listener;
    private f.h bufferedSource;

    ProgressRequestBody(P body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public e.C contentType() {
        return body.contentType();
    }

    @Override
    public f.h source() {
        // Built once and cached, so repeated source() calls share one stream and one byte count.
        if (bufferedSource == null) {
            bufferedSource = f.q.a(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private f.y wrapSource(f.y source) {
        return new ProgressSource(this, source);
    }
}
