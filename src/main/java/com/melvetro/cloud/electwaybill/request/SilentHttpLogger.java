/*
 * Discards every line it is given, so the body-level HttpLoggingInterceptor in ApiClient still
 * runs but writes nothing anywhere.
 */
package com.melvetro.cloud.electwaybill.request;

final class SilentHttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    @Override
    public void log(String logString) {
        // silently ignore all logs
    }
}
