package com.melvetro.cloud.electwaybill;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import waybillserver.WaybillServer;

/**
 * Starts the stand-in server once per JVM, on a free port, and points the app at it through the
 * system property waybill.server (ApiClient keeps its client for the whole JVM, so there is one
 * server for all tests).
 */
public final class StandInServer {

    private static WaybillServer server;

    private StandInServer() {
    }

    public static synchronized String url() {
        String url = System.getProperty("waybill.server");
        if (url == null) {
            try {
                server = WaybillServer.start(0);
                url = "http://127.0.0.1:" + server.port();
            } catch (Exception e) {
                throw new IllegalStateException("the stand-in server did not start", e);
            }
            System.setProperty("waybill.server", url);
        }
        return url;
    }

    /**
     * Starts the server afresh from its seed data on the same port, so that a test class does
     * not see what another one changed.
     */
    public static synchronized void reset() {
        url();
        if (server != null) {
            int port = server.port();
            server.stop();
            server = WaybillServer.start(port);
        }
    }

    /**
     * Runs the main looper until done holds: answers arrive on an io thread and are handed to the
     * main thread.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
