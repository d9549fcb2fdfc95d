/*
 * Each test builds a real presenter with its model, attaches a small view that records what it is
 * told, fires one request and waits on the main looper until the view holds an answer. Login is
 * checked for storing a token that a second presenter then uses. Wrong passwords are checked for
 * the server's message, and two failure codes for the paths they must take.
 */
package com.melvetro.cloud.electwaybill.presenter;

import static com.melvetro.cloud.electwaybill.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.StandInServer;
import com.melvetro.cloud.electwaybill.bean.LoginBean;
import com.melvetro.cloud.electwaybill.bean.UserBean;
import com.melvetro.cloud.electwaybill.listener.ActionView;
import com.melvetro.cloud.electwaybill.listener.LoginView;
import com.melvetro.cloud.electwaybill.listener.UserView;
import com.melvetro.cloud.electwaybill.marker.LoginApiImpl;
import com.melvetro.cloud.electwaybill.marker.ReceiptApiImpl;
import com.melvetro.cloud.electwaybill.marker.UserApiImpl;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the requests rest on, through the real presenters, models, clients and observers
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    private static final String ACCOUNT = "driver01";
    private static final String PASSWORD = "123456";

    private Activity activity;

    @BeforeClass
    public static void freshServer() {
        // Restarted from seed data, so passwords or logins changed by other test classes cannot
        // alter what these accounts do.
        StandInServer.reset();
    }

    @Before
    public void setUp() {
        // A fresh plain Activity per test is the context for the presenters and
        // SharedPreferencesHelper.
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @Test
    public void loginStoresTheTokenThatLaterCallsSend() throws Exception {
        LoginScreen login = login(PASSWORD);
        await(() -> login.user != null);
        assertEquals(ACCOUNT, login.user.getName());
        // Reads the same preferences under the key token; an empty value means the login stored
        // nothing.
        assertFalse(((String) SharedPreferencesHelper.getValue(activity, "token", "")).isEmpty());

        HomeScreen home = new HomeScreen();
        LoginPresenter2 presenter = new LoginPresenter2();
        presenter.setModel(new UserApiImpl());
        presenter.attachView(home);
        presenter.loadUserInfo(true, true, activity);
        await(() -> home.user != null || home.error != null);
        // home.error is the failure message, so a failing assertion prints what was reported
        // instead of the user.
        assertNotNull(home.error, home.user);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // 123456x differs from the seed password, so the server must reject it.
        LoginScreen login = login(PASSWORD + "x");
        await(() -> login.error != null);
        assertEquals("用户名或密码错误", login.error);
    }

    @Test
    public void answer498TakesTheGoToLoginPath() throws Exception {
        // A token the server never issued, which per the test's name draws answer 498 and must
        // lead to the login page.
        SharedPreferencesHelper.putValue(activity, "token", "stale");
        PasswordScreen password = changePassword(1);
        await(() -> password.error != null);
        // Either onNotLoggedIn or onSessionExpired sets toLogin, so both routes pass.
        assertTrue(password.toLogin);
        assertEquals("登录已失效，请重新登录", password.error);
    }

    @Test
    public void resultZeroTakesTheFailurePathWithItsMessage() throws Exception {
        // A real login comes first, so the request passes the token check and reaches the
        // result-zero path.
        LoginScreen login = login(PASSWORD);
        await(() -> login.user != null);
        // User id -1 matches no user, so the server answers with its failure message.
        PasswordScreen password = changePassword(-1);
        await(() -> password.error != null);
        // Neither the success route nor the login route may fire here.
        assertFalse(password.done || password.toLogin);
        assertEquals("用户不存在或密码为空", password.error);
    }

    /**
     * Returning the view keeps it reachable from the test while the request runs, since the
     * presenter does not.
     */
    private LoginScreen login(String pwd) {
        LoginScreen screen = new LoginScreen();
        LoginPresenter presenter = new LoginPresenter();
        presenter.setModel(new LoginApiImpl());
        presenter.attachView(screen);
        presenter.login(true, ACCOUNT, pwd, activity);
        return screen;
    }

    private PasswordScreen changePassword(int userId) {
        PasswordScreen screen = new PasswordScreen();
        PasswordPresenter presenter = new PasswordPresenter();
        presenter.setModel(new ReceiptApiImpl());
        presenter.attachView(screen);
        presenter.changePassword(true, userId, "abc123", activity);
        return screen;
    }

    /**
     * showToast and onError both record into error, so whichever one a failure path uses ends the
     * wait.
     */
    static class LoginScreen implements LoginView {
        LoginBean user;
        String error;

        @Override public void showLogin(LoginBean data) { user = data; }
        @Override public void onError(String message) { error = message; }
        @Override public void showToast(String message) { error = message; }
        @Override public void showLoading(boolean show) { }
    }

    static class HomeScreen implements UserView {
        UserBean user;
        String error;

        @Override public void showUser(UserBean data) { user = data; }
        @Override public void onUserResult(BaseModel model) { }
        @Override public void goToLoginPage() { }
        @Override public void onPageTokenExpired() { }
        @Override public void onError(String message) { error = message; }
        @Override public void showToast(String message) { error = message; }
        @Override public void showLoading(boolean show) { }
    }

    /**
     * done and toLogin tell the success and login routes apart from a plain failure, which only
     * sets error.
     */
    static class PasswordScreen implements ActionView {
        boolean done;
        boolean toLogin;
        String error;

        @Override public void onSuccess() { done = true; }
        @Override public void onNotLoggedIn() { toLogin = true; }
        @Override public void onSessionExpired() { toLogin = true; }
        @Override public void onError(String message) { error = message; }
        @Override public void showToast(String message) { error = message; }
        @Override public void showLoading(boolean show) { }
    }
}
