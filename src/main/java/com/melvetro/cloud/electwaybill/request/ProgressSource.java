/*
 * Okio source wrapper that counts bytes as a response body is read. On every read it reports the
 * running total, the content length and an end flag to the body's listener.
 */
package com.melvetro.cloud.electwaybill.request;

import android.support.annotation.NonNull;

import java.io.IOException;

class ProgressSource extends okio.ForwardingSource {
    long bytesRead = 0;
    final ProgressResponseBody responseBody;

    ProgressSource(ProgressResponseBody responseBody, okio.Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(@NonNull okio.Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        // A read of -1 marks the end of the stream: it adds nothing to the total and makes the
        // done flag true.
        bytesRead += (read == -1) ? 0 : read;
        if (responseBody.listener != null) responseBody.listener.onProgress(bytesRead, responseBody.body.contentLength(), read == -1);
        return read;
    }
}
