/*
 * Receives the cumulative bytes read, the body's total length and whether the stream has ended.
 */
package com.melvetro.cloud.electwaybill.request;

public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
