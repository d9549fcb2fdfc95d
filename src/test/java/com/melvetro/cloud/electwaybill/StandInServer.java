/*
 * Shared test helpers around one WaybillServer per JVM. url() starts the server lazily and
 * publishes its address; reset() restarts it from seed data on the same port. The await methods
 * pump or watch Robolectric's main looper while answers come back on other threads. holdingAnswers
 * freezes answers through the server's own lock, which openWithConnectionDropped uses to stage a
 * failure at an exact point. logIn and allowClicks prepare the app's static login token and click
 * throttle.
 */
package com.melvetro.cloud.electwaybill;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.bean.LoginBean;
import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.bean.TransTaskBean;
import com.melvetro.cloud.electwaybill.listener.LoginView;
import com.melvetro.cloud.electwaybill.marker.LoginApiImpl;
import com.melvetro.cloud.electwaybill.presenter.LoginPresenter;
import com.melvetro.cloud.electwaybill.utils.AppUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import waybillserver.WaybillServer;

/**
 * Starts the stand-in server once per JVM, on a free port, and points the app at it through the
 * system property waybill.server (ApiClient keeps its client for the whole JVM, so there is one
 * server for all tests).
 */
public final class StandInServer {

    /**
     * Null until url() starts a server here. It stays null when waybill.server was set beforehand;
     * then reset does nothing and holdingAnswers throws NullPointerException.
     */
    private static WaybillServer server;
    /** Held here: the presenter keeps its view only weakly. */
    private static LoginView loginView;

    private StandInServer() {
    }

    public static synchronized String url() {
        // The property is read first, so a repeated call, or an address set before the tests
        // start, is reused without starting a server.
        String url = System.getProperty("waybill.server");
        if (url == null) {
            try {
                server = WaybillServer.start(0);
                url = "http://127.0.0.1:" + server.port();
            } catch (Exception e) {
                throw new IllegalStateException("the stand-in server did not start", e);
            }
            // Set only after a successful start, so a failed start leaves the property unset and
            // the next call tries again.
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
            // Reusing the port keeps the address in waybill.server valid for every client already
            // built with it.
            server = WaybillServer.start(port);
        }
    }

    /**
     * Runs the main looper until done holds: answers arrive on an io thread and are handed to the
     * main thread.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for at most 10,000 ms. Each pass first runs everything posted to the
        // main looper, so callbacks delivered there can change what done reads.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Waits until something is handed to the main thread, without running it. */
    public static void awaitHandedOver() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The looper is not idled here, so the queued task stays pending until the caller chooses
        // when to run it.
        while (ShadowLooper.shadowMainLooper().isIdle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            Thread.sleep(10);
        }
    }

    /** Runs step while the server holds back its answers: it answers under its own lock. */
    public static void holdingAnswers(Runnable step) {
        synchronized (server) {
            step.run();
        }
    }

    /**
     * Opens the screen as a dropped connection leaves it: the server answers its first request,
     * then goes down before that answer runs on the main thread, until the screen says 连接错误.
     * The server then starts again from its seed on the same port (its logins are gone then).
     */
    public static synchronized void openWithConnectionDropped(ActivityController<?> screen) throws InterruptedException {
        // The server cannot answer while its lock is held. create's request therefore waits, and
        // create's own posts are drained before the answer can join the queue.
        holdingAnswers(() -> {
            screen.create();
            ShadowLooper.idleMainLooper();    // what create posts itself, so that only the answer is left
        });
        // After the lock is released, the answer is handed to the main thread. Waiting for it
        // makes sure the server goes down only after that first answer is queued.
        awaitHandedOver();
        int port = server.port();
        server.stop();
        try {
            // Resuming runs the queued first answer, and later requests then meet a stopped
            // server.
            screen.start().resume().visible();
            await(() -> "连接错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // In finally, so the server comes back on the same port even when the toast never
            // appears and await throws.
            server = WaybillServer.start(port);
        }
    }

    /** A list page as the server answers it, with one waybill in the given state. */
    public static TransListBean pageOf(String waybillNo, int state) {
        TransTaskBean task = new TransTaskBean();
        task.setWaybill_no(waybillNo);
        task.setWaybill_state(state);
        TransListBean page = new TransListBean();
        page.setData(Collections.singletonList(task));
        return page;
    }

    /** Logs in through the app's LoginPresenter, which keeps the token that later calls send. */
    public static LoginBean logIn(String account) throws InterruptedException {
        final LoginBean[] user = new LoginBean[1];
        loginView = new LoginView() {
            @Override public void showLogin(LoginBean data) { user[0] = data; }
            @Override public void onError(String error) { }
            @Override public void showToast(String message) { }
            @Override public void showLoading(boolean show) { }
        };
        LoginPresenter presenter = new LoginPresenter();
        presenter.setModel(new LoginApiImpl());
        presenter.attachView(loginView);
        // The password is fixed, so the account must have 123456 on the server. A new plain
        // Activity serves as the context.
        presenter.login(true, account, "123456", Robolectric.buildActivity(Activity.class).create().get());
        await(() -> user[0] != null);
        return user[0];
    }

    /** The click throttle keeps its last time across tests, while each test's clock starts anew. */
    public static void allowClicks() throws Exception {
        // Looked up by name, so renaming the field makes this throw NoSuchFieldException.
        Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the receiver is null. Long.MIN_VALUE / 2 lies far in the past
        // but leaves room: a gap such as now − lastClickTime stays below Long.MAX_VALUE, whereas
        // Long.MIN_VALUE itself would overflow to a negative gap.
        last.setLong(null, Long.MIN_VALUE / 2);
    }
}
