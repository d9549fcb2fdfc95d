/*
 * Robolectric tests of JPush custom messages carrying the WAYBILL JSON: the screen in front shows
 * the route dialog, only an open task list takes the message, and an app in the background posts a
 * notification that opens Home. push() sends the message through JPushInterface, takes the last
 * broadcast, resolves its single receiver through the package manager and invokes it by
 * reflection. It then idles the main looper so the UI work has run before any assertion. Logins
 * reuse LoginHomeTest.logIn, and the server is reset once for the class.
 */
package com.melvetro.cloud.electwaybill.ui;

import static com.melvetro.cloud.electwaybill.ui.LoginHomeTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.StandInServer;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Push messages (job 19): a pushed waybill reaches the screen in front, or the notification bar. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Payload with an id, a waybill number, a route of sites joined by hyphens and a departure
     * time; the dialog test expects the first and last sites as the route's first and last rows.
     */
    private static final String WAYBILL = "{\"id\":1001,\"waybillNo\":\"WB1001\",\"routeSite\":\"南京-镇江-常州\","
            + "\"routePredictDepartTimeStr\":\"2026-12-16 08:00\"}";

    @BeforeClass
    public static void freshServer() {
        StandInServer.reset();
    }

    /**
     * The stand-in sends its broadcast; Robolectric registers no manifest receiver from this apk, so
     * the broadcast is handed to the receivers the package manager resolves for it, as Android does.
     */
    private static void push() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.deliverCustomMessage(app, "新运单", WAYBILL);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the most recent broadcast is delivered; earlier intents in the list are ignored.
        Intent message = sent.get(sent.size() - 1);
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(message, 0);
        // Exactly one receiver must resolve; its class is created through its no-argument
        // constructor.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageInFrontOpensTheRouteDialogOnTheCurrentScreen() throws Exception {
        HomeActivity home = logIn("driver01", "123456");
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Opening About from the drawer makes About the screen in front, so the push must show
        // About's dialog while Home's popupDialog stays null.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.menu_about));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        push();
        ExpressRouteDialog dialog = about.detailDialog;
        assertTrue(dialog.isShowing());
        assertNull(home.popupDialog);
        assertEquals("2026-12-16 08:00", ((TextView) dialog.findViewById(R.id.express_route_depart_time)).getText().toString());
        ViewGroup route = dialog.findViewById(R.id.express_route);
        assertTrue(((TextView) route.getChildAt(0)).getText().toString().endsWith("南京"));
        assertTrue(((TextView) route.getChildAt(route.getChildCount() - 1)).getText().toString().endsWith("常州"));

        // Closing the dialog starts TransTaskActivity and finishes About.
        dialog.findViewById(R.id.express_route_close).performClick();
        assertEquals(TransTaskActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        assertTrue(about.isFinishing());
    }

    /** A task list opened from Home, closed and opened again: only the open one takes the push. */
    @Test
    public void messageReachesOnlyTheTaskListStillOpenInEitherMode() throws Exception {
        String[] accounts = {"driver01", "city01"};
        // Danger and city modes use different pager ids, paired with the accounts by index.
        int[] pagers = {R.id.view_pager, R.id.viewPager};
        for (int i = 0; i < accounts.length; i++) {
            HomeActivity home = logIn(accounts[i], "123456");
            StandInServer.allowClicks();
            home.findViewById(R.id.layout_delivering).performClick();
            Intent tasks = shadowOf(home).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(tasks.getComponent().getClassName()).asSubclass(Activity.class);
            // The first list is fully destroyed before a second one opens from the same intent;
            // after the push, the open list's pager must still be on item 0.
            Robolectric.buildActivity(screen, tasks).setup().pause().stop().destroy();
            Activity open = Robolectric.buildActivity(screen, tasks).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            push();
            assertEquals(0, ((ViewPager) open.findViewById(pagers[i])).getCurrentItem());
        }
    }

    @Test
    public void messageInTheBackgroundPostsANotificationThatOpensHome() throws Exception {
        // Pausing and stopping the only activity must clear MyApplication.isForeground, so the
        // push takes the background path.
        Robolectric.buildActivity(LoginActivity.class).setup().pause().stop();
        assertFalse(MyApplication.isForeground);

        push();
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertEquals("新运单", shadowOf(notification).getContentTitle());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // In the background case no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void malformedAliasIsRefusedWithItsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An alias containing a space is passed to bindAlias, and the expected toast is checked at
        // once, with no wait.
        login.presenter.bindAlias(login, true, "driver 01");
        assertEquals("别名格式不对", ShadowToast.getTextOfLatestToast());
    }
}
