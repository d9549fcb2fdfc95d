package com.melvetro.cloud.electwaybill.request;

final class SilentHttpLogger implements e.b.a_2.b_2 {
    /**
     * Every message is discarded, so whatever uses this logger prints nothing.
     */
    @Override
    public void a(String logString) {
        // silently ignore all logs
    }
}
