package com.melvetro.cloud.electwaybill.ui;

import static com.melvetro.cloud.electwaybill.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.StandInServer;
import com.melvetro.cloud.electwaybill.ui.general.GeneralTaskActivity;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.widget.IMGRigTopPointView;
import com.melvetro.cloud.electwaybill.widget.RotatingCircleView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import cn.jpush.android.api.JPushInterface;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Log in (job 2), the home dashboard (job 3) and log out (job 4), through the screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginHomeTest {

    @BeforeClass
    public static void freshServer() {
        StandInServer.reset();
    }

    /**
     * Package-private so other tests can use it; it returns right after the click without waiting,
     * so callers that expect an outcome must await it themselves.
     */
    static LoginActivity tapLogin(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_account)).setText(account);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        StandInServer.allowClicks();
        login.findViewById(R.id.button_login).performClick();
        return login;
    }

    /** Logs in on the login screen and opens the screen it hands over to, which must be Home. */
    static HomeActivity logIn(String account, String password) throws Exception {
        LoginActivity login = tapLogin(account, password);
        await(login::isFinishing);
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // would not return it again.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home fills its name view asynchronously; waiting for a non-empty name makes the returned
        // Home ready for text assertions.
        await(() -> ((TextView) home.findViewById(R.id.text_name)).length() > 0);
        return home;
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void dangerAndCityUsersLandOnHomeInTheirMode() throws Exception {
        HomeActivity danger = logIn("driver01", "123456");
        assertEquals("危险货物运单", text(danger, R.id.text_title));
        // After a danger login the mode flag is true, a token is stored and the JPush alias equals
        // the account.
        assertTrue((Boolean) SharedPreferencesHelper.getValue(danger, HomeActivity.KEY_IS_DANGER, false));
        assertFalse(((String) SharedPreferencesHelper.getValue(danger, "token", "")).isEmpty());
        assertEquals("driver01", JPushInterface.getAlias());
        // Remembering was not asked for, so the password is not kept.
        assertEquals("", SharedPreferencesHelper.getValue(danger, HomeActivity.KEY_USER_PASSWORD, ""));
        // The drawer's head image takes a drawable that has no size of its own.
        RotatingCircleView head = danger.findViewById(R.id.rotator);
        // A GradientDrawable with no size set reports an intrinsic width and height of -1; the
        // view must accept it and keep it.
        head.setImageDrawable(new GradientDrawable());
        assertTrue(head.getDrawable() instanceof GradientDrawable);

        // A second login in the same test, as the city account, checks that the mode flag switches
        // to false instead of keeping the earlier true.
        HomeActivity city = logIn("city01", "123456");
        assertEquals("城市配送运单", text(city, R.id.text_title));
        assertFalse((Boolean) SharedPreferencesHelper.getValue(city, HomeActivity.KEY_IS_DANGER, true));
        assertEquals("陈明", text(city, R.id.text_name));
    }

    @Test
    public void blankFieldsNoNetworkAndWrongPasswordShowTheirMessages() throws Exception {
        // With both fields empty the toast is asserted at once, without await, so the check
        // happens before any request.
        LoginActivity blank = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandInServer.allowClicks();
        blank.findViewById(R.id.button_login).performClick();
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());

        LoginActivity wrong = tapLogin("driver01", "654321");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the login screen open.
        assertFalse(wrong.isFinishing());

        ConnectivityManager network = (ConnectivityManager) blank.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; the toast is again asserted without await, so
        // the check happens before any request.
        shadowOf(network).setActiveNetworkInfo(null);
        tapLogin("driver01", "123456");
        assertEquals("网络中断，请检查网络是否连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsTheServersCountsAndTilesOpenTheirTab() throws Exception {
        HomeActivity home = logIn("driver01", "123456");
        String token = (String) SharedPreferencesHelper.getValue(home, "token", "");
        // The dashboard endpoint is fetched directly with the token Home stored, so the expected
        // values come from the server instead of being fixed in the test.
        Request request = new Request.Builder().header("authorization", token)
                .url(StandInServer.url() + "/api/base/fyh/base/dangerWaybillOP/baseInfoAndWaybillStateAPP").build();
        JSONObject data = JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data");
        JSONObject employee = data.getJSONObject("employeeInfo");
        assertEquals(employee.getString("enterpriseName"), text(home, R.id.text_company));
        assertEquals(employee.getString("nvqNo"), text(home, R.id.text_nvq));
        // The index is the type minus 1; a 0 marks types 3 and 5, which have no badge and are
        // skipped, e.g. type 4 maps to badges[3], point_state4; a type above 8 would index past
        // the array.
        int[] badges = {R.id.point_state1, R.id.point_state2, 0, R.id.point_state4, 0, R.id.point_state6, R.id.point_state7, R.id.point_state8};
        for (Object count : data.getJSONArray("waybillStateCount")) {
            int type = ((JSONObject) count).getIntValue("type");
            if (badges[type - 1] != 0) {
                assertEquals("type " + type, ((JSONObject) count).getIntValue("count"),
                        ((IMGRigTopPointView) home.findViewById(badges[type - 1])).getNumber());
            }
        }

        StandInServer.allowClicks();
        // In danger mode the returned tile opens TransTaskActivity on tab 2; the city account's
        // exception tile opens GeneralTaskActivity on tab 5.
        home.findViewById(R.id.layout_returned).performClick();
        Intent task = shadowOf(home).getNextStartedActivity();
        assertEquals(TransTaskActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(2, task.getIntExtra("TAB_NUMBER", -1));

        HomeActivity city = logIn("city01", "123456");
        StandInServer.allowClicks();
        city.findViewById(R.id.layout_exception).performClick();
        task = shadowOf(city).getNextStartedActivity();
        assertEquals(GeneralTaskActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(5, task.getIntExtra("TAB_NUMBER", -1));
    }

    @Test
    public void logoutReturnsToLoginAndTheOldTokenIsRefused() throws Exception {
        HomeActivity home = logIn("driver01", "123456");
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        StandInServer.allowClicks();
        // The logout button sits in the action view of the drawer menu's fifth item (index 4);
        // btn_choose on the latest dialog confirms.
        drawer.getMenu().getItem(4).getActionView().findViewById(R.id.button_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose).performClick();
        await(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // After logout the JPush alias is cleared and the login flag is false.
        assertNull(JPushInterface.getAlias());
        assertFalse((Boolean) SharedPreferencesHelper.getValue(home, HomeActivity.KEY_IS_LOGIN, true));

        // Home opened again with the old token is sent back to login by the server's refusal.
        SharedPreferencesHelper.putValue(home, HomeActivity.KEY_IS_LOGIN, true);
        // With the login flag forced back to true, Home starts directly, so only the server
        // refusing the stored token can send it back to login.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(again::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
