/*
 * Drives the danger-goods screens in Robolectric against StandInServer. Each test opens
 * TransTaskActivity on a tab, waits for the tab's list, and taps rows and buttons. It then builds
 * whatever activity the tap started from the recorded intent, and checks what that screen shows or
 * what the server kept, read back through get(). The server is reset once for the class and not
 * per test, so every test works on its own waybill numbers. The helpers pace taps past a click
 * throttle, idle the main looper, and lay lists out so their rows have view holders.
 */
package com.melvetro.cloud.electwaybill.ui;

import static com.melvetro.cloud.electwaybill.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.StandInServer;
import com.melvetro.cloud.electwaybill.adapter.GoodsListAdapter;
import com.melvetro.cloud.electwaybill.bean.GoodsBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestListBean;
import com.melvetro.cloud.electwaybill.bean.TransTaskBean;
import com.melvetro.cloud.electwaybill.fragment.MFragment;
import com.melvetro.cloud.electwaybill.utils.AppUtils;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The danger-goods task flow (jobs 7 to 13) through its screens as the app joins them, against
 * the stand-in server, for the seed's danger driver. Waybills are picked by number, because the
 * server keeps the state changes of earlier tests.
 */
@RunWith(RobolectricTestRunner.class)
public class DangerTaskFlowTest {

    /**
     * Application context, set before every test; used for preferences, strings, system services
     * and the cache directory.
     */
    private Context app;

    /**
     * Runs once for the class, so accepted, inspected and arrived waybills stay in their new
     * states for later tests in the same run.
     */
    @BeforeClass
    public static void freshServer() {
        StandInServer.reset();
    }

    /**
     * Runs before every test, so a test that overwrote the token or cleared the login flag does
     * not affect the next one.
     */
    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer.allowClicks();
        StandInServer.logIn("driver01");
        // What LoginActivity and HomeActivity keep for a danger user.
        SharedPreferencesHelper.putValue(app, HomeActivity.KEY_IS_LOGIN, true);
        SharedPreferencesHelper.putValue(app, HomeActivity.KEY_IS_DANGER, true);
        SharedPreferencesHelper.putValue(app, "USER_INFO", "张伟,1");
        // The static flag is set as well as the stored key, both before any activity is built.
        AppUtils.isDanger = true;
    }

    /** Job 7: the list of one state, one page at a time, and pulled to refresh. */
    @Test
    public void taskListOfAStatePagesAndRefreshes() throws Exception {
        // tasks() idles the main looper after setup, and list() then waits for the adapter, so the
        // first page is in before rows are searched.
        TransTaskActivity screen = tasks(5).get();
        RecyclerView list = list(screen, 5);
        View row = row(list, "D20261201008");
        // A waybill on tab 5 offers the details button and hides the per-state action button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_view_details).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.trans_item_action_button).getVisibility());
        // Both the further load and the refresh are expected to leave this first-page count
        // unchanged.
        int count = list.getAdapter().getItemCount();

        // fragments is indexed by tab, so index 5 is the page of the tab opened.
        MFragment page = (MFragment) screen.fragments.get(5);
        // A one-element array lets the observer and the await lambdas share a flag, since captured
        // locals must be effectively final.
        final boolean[] changed = new boolean[1];
        // Only onChanged is overridden, and the item-range callbacks of AdapterDataObserver do
        // nothing by default, so the flag rises only on a whole-set change.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { changed[0] = true; }
        });
        page.onListLoad();
        await(() -> changed[0]);
        assertEquals(count, list.getAdapter().getItemCount());

        // Cleared first so the next await waits for the refresh's own notification, not the one
        // left by the load.
        changed[0] = false;
        page.onRefresh();
        await(() -> changed[0]);
        assertEquals(count, list.getAdapter().getItemCount());
    }

    /**
     * Job 7: a load-more that fails offline stops its indicator, so the end of the list loads
     * again once online; a view made again (as a pager does) lists the reloaded rows.
     */
    @Test
    public void listLoadsAgainAfterAFailedLoadMoreAndInANewView() throws Exception {
        TransTaskActivity screen = tasks(5).get();
        RecyclerView list = list(screen, 5);
        MFragment page = (MFragment) screen.fragments.get(5);
        final boolean[] changed = new boolean[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { changed[0] = true; }
        });
        // The active network is kept so it can be restored; setting it to null makes the app see
        // no connection.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        // Reaching the end asks for the next page; offline the page answers with the
        // net_error_info2 toast instead.
        scrollToEnd(list);
        assertEquals(app.getString(R.string.net_error_info2), ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(online);
        // A second scroll to the end must start a new load. If the failed load had left its
        // indicator running, nothing would be requested, the flag would stay false and the await
        // would time out.
        scrollToEnd(list);
        await(() -> changed[0]);

        changed[0] = false;
        // Detaching and reattaching with commitNow destroys and rebuilds the fragment's view
        // synchronously, so list() below reads the new RecyclerView, not the old one.
        screen.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        RecyclerView remade = list(screen, 5);
        // The flag was cleared before the detach, so this waits for the rebuilt view to be told of
        // reloaded rows.
        await(() -> changed[0]);
        assertNotNull(row(remade, "D20261201008"));
    }

    /** Job 8: a row shown again for a waybill in another state gets that state's buttons. */
    @Test
    public void recycledRowTakesTheButtonsOfItsNewState() throws Exception {
        TransTaskActivity screen = tasks(5).get();
        RecyclerView list = list(screen, 5);
        MFragment page = (MFragment) screen.fragments.get(5);
        // Each refreshWith call binds position 0 to a waybill of another state, so the same row is
        // redrawn. Buttons shown for an earlier state must be hidden again on bind: state 2 shows
        // the depart tips, and state 1 must show reject plus an action labelled 确认.
        View row = refreshWith(page, list, 2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.trans_item_depart_tips).getVisibility());
        refreshWith(page, list, 4);
        row = refreshWith(page, list, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.trans_item_reject_button).getVisibility());
        TextView accept = row.findViewById(R.id.trans_item_action_button);
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals("确认", accept.getText().toString());
    }

    /** Job 8: the reject dialog can be cancelled; accepting moves the waybill to 待自检. */
    @Test
    public void acceptMovesTheWaybillToTheNextTab() throws Exception {
        // Tab 0 holds waybills still to be accepted; the count is taken before any tap.
        TransTaskActivity screen = tasks(0).get();
        RecyclerView list = list(screen, 0);
        int count = list.getAdapter().getItemCount();

        click(row(list, "D20261201001").findViewById(R.id.trans_item_reject_button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog button is found by its text through the decor view, since no id for it is
        // used here.
        click(withText(dialog.getWindow().getDecorView(), "取消"));
        // Cancelling closes the dialog and leaves the list as it was.
        assertFalse(dialog.isShowing());
        assertEquals(count, list.getAdapter().getItemCount());

        // The position that the location listener keeps goes with the state change.
        SharedPreferencesHelper.putValue(app, "latitude", "32.0415");
        SharedPreferencesHelper.putValue(app, "longitude", "118.7784");
        click(row(list, "D20261201001").findViewById(R.id.trans_item_action_button));
        // The accepted row leaves tab 0, so the count drops by one; a fresh screen on tab 1 must
        // then list it.
        await(() -> list.getAdapter().getItemCount() == count - 1);
        assertNotNull(row(list(tasks(1).get(), 1), "D20261201001"));
        // Reads the waybill back with the stored token; its data holds the position that the
        // accept sent.
        JSONObject sent = JSON.parseObject(get("base/fyh/base/dangerWaybillOP/dangerWaybill/view?waybillId=1001")).getJSONObject("data");
        assertEquals("32.0415", sent.getString("latitude"));
        assertEquals("118.7784", sent.getString("longitude"));
    }

    /**
     * Job 9, pass: the checks of a waybill are shown in their own rows, the pass goes back to the
     * list, which drops the row once (not again on a later resume), and the waybill is 自检通过.
     */
    @Test
    public void selfInspectionPassDropsTheRowOnce() throws Exception {
        // The controller is kept, not only the activity, so the list screen can be paused and
        // resumed around the inspection.
        ActivityController<TransTaskActivity> tasks = tasks(1);
        RecyclerView list = list(tasks.get(), 1);
        int count = list.getAdapter().getItemCount();
        click(row(list, "D20261201002").findViewById(R.id.trans_item_depart_tips));
        // The depart-tips tap on a tab-1 row starts SelfTestActivity for result with request code
        // 300; the result is handed back by hand further down.
        ShadowActivity.IntentForResult opened = shadowOf(tasks.get()).getNextStartedActivityForResult();
        assertEquals(300, opened.requestCode);
        SelfTestActivity test = Robolectric.buildActivity(SelfTestActivity.class, opened.intent).setup().get();
        ListView checks = test.findViewById(R.id.list_result);
        await(() -> checks.getAdapter() != null);
        // Seven rows, one for each check of this waybill.
        assertEquals(7, checks.getAdapter().getCount());
        assertTrue(test.findViewById(R.id.text_remarks).isShown());

        // Paused before the verdict, so the result reaches the list screen while it is paused, as
        // when the inspection screen lies on top.
        tasks.pause();
        click(test.findViewById(R.id.button_check_pass));
        await(test::isFinishing);
        assertEquals("自检通过", ShadowToast.getTextOfLatestToast());
        // Delivers the inspection screen's result code and intent to the list screen, under the
        // intent that opened it.
        shadowOf(tasks.get()).receiveResult(opened.intent, shadowOf(test).getResultCode(), shadowOf(test).getResultIntent());
        tasks.resume();
        assertEquals(count - 1, list.getAdapter().getItemCount());
        // A second pause and resume must not drop another row; a result kept and applied on every
        // resume would make the count fall to count - 2.
        tasks.pause().resume();
        assertEquals(count - 1, list.getAdapter().getItemCount());
        // A fresh screen on tab 2 lists the waybill that passed.
        assertNotNull(row(list(tasks(2).get(), 2), "D20261201002"));
    }

    /** Job 9, reject: the remark goes with the verdict, and the past result can be viewed. */
    @Test
    public void selfInspectionRejectWithRemarkAndItsResult() throws Exception {
        TransTaskActivity screen = tasks(1).get();
        click(row(list(screen, 1), "D20261201003").findViewById(R.id.trans_item_depart_tips));
        SelfTestActivity test = Robolectric.buildActivity(SelfTestActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        ListView checks = test.findViewById(R.id.list_result);
        await(() -> checks.getAdapter() != null);
        // For this waybill the pass button is gone, leaving reject as the verdict to give.
        assertEquals(View.GONE, test.findViewById(R.id.button_check_pass).getVisibility());
        // Each check in its own row: the expired transport certificate, then the examination.
        assertEquals(app.getString(R.string.str_vehicle_transportcertificate), check(checks, 3).getSelfTestInfo());
        assertTrue(check(checks, 3).getErrorInfo().startsWith("道路运输证"));
        assertEquals(app.getString(R.string.str_vehicle_examination), check(checks, 4).getSelfTestInfo());
        assertEquals("", check(checks, 4).getErrorInfo());
        ((EditText) test.findViewById(R.id.input_remark)).setText("运输证过期，不出车");
        click(test.findViewById(R.id.button_check_reject));
        await(test::isFinishing);
        assertEquals("自检驳回成功", ShadowToast.getTextOfLatestToast());
        // The findSelfInspectionResult record shows that the typed remark went out with the
        // reject.
        assertEquals("运输证过期，不出车", JSON.parseObject(get(
                "base/fyh/base/dangerWaybillOP/findSelfInspectionResult?waybillId=1003")).getJSONObject("data").getString("remark"));

        // Tab 7 lists the failed waybill. Its check-results button starts SelfTestActivity without
        // asking for a result, so getNextStartedActivity is read rather than the for-result
        // record.
        TransTaskActivity failed = tasks(7).get();
        click(row(list(failed, 7), "D20261201003").findViewById(R.id.trans_item_check_results));
        SelfTestActivity result = Robolectric.buildActivity(SelfTestActivity.class,
                shadowOf(failed).getNextStartedActivity()).setup().get();
        ListView rows = result.findViewById(R.id.list_result);
        await(() -> rows.getAdapter() != null);
        assertEquals(7, rows.getAdapter().getCount());
        // Opened this way the screen only shows the past result: the edit layout with the remark
        // and verdict buttons is hidden.
        assertEquals(View.GONE, result.findViewById(R.id.edit_layout).getVisibility());
    }

    /** Job 10: the waybill with its first order and that order's goods. */
    @Test
    public void waybillDetailsShowTheWaybillAndItsOrder() throws Exception {
        TransTaskActivity screen = tasks(5).get();
        // A tap on the row itself, not on one of its buttons, opens the details.
        click(row(list(screen, 5), "D20261201008"));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WaybillDetailsActivity.class.getName(), intent.getComponent().getClassName());
        WaybillDetailsActivity details = Robolectric.buildActivity(WaybillDetailsActivity.class, intent).setup().get();
        TextView code = details.findViewById(R.id.code);
        // The code text stays empty until the waybill has arrived, so its length is polled.
        await(() -> code.getText().length() > 0);
        assertEquals("D20261201008", code.getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.details_content).getVisibility());
        assertTrue(((ListView) details.findViewById(R.id.goods_listview)).getAdapter().getCount() > 0);
    }

    /** Job 11: the orders of a departed waybill; one is marked arrived. */
    @Test
    public void ordersOfAWaybillAndOneMarkedArrived() throws Exception {
        // Tab 3 holds departed waybills, whose orders can be marked arrived.
        OrderListActivity orders = orders(3, "D20261201006");
        View order = row(orders.findViewById(R.id.excellent_recyclerview), 0);
        View arrive = order.findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, arrive.getVisibility());
        click(arrive);
        // The row is looked up again by position on each poll, because the list may rebind it when
        // the status changes.
        await(() -> "已到站".equals(((TextView) row(orders.findViewById(R.id.excellent_recyclerview), 0)
                .findViewById(R.id.status_text)).getText().toString()));
    }

    /**
     * Job 12: an order's consignor opens the map; the order with its goods and addresses, where a
     * row shown again for a goods item without a name is blank; the consignee and consignor
     * addresses open the map.
     */
    @Test
    public void orderDetailShowsGoodsAndOpensTheMap() throws Exception {
        OrderListActivity orders = orders(5, "D20261201008");
        click(row(orders.findViewById(R.id.excellent_recyclerview), 0).findViewById(R.id.consignor_map_view));
        // The point extra is longitude then latitude, joined by a comma: 118.7969,32.0603.
        assertEquals("118.7969,32.0603", shadowOf(orders).getNextStartedActivity().getStringExtra(MapActivity.EXTRA_POINT));
        click(row(orders.findViewById(R.id.excellent_recyclerview), 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        assertEquals("DD2026120109", ((TextView) detail.findViewById(R.id.order_no)).getText().toString());
        ListView goods = detail.findViewById(R.id.goods_list);
        assertTrue(goods.getAdapter().getCount() > 0);
        GoodsBean unnamed = new GoodsBean();
        unnamed.setGoodName("");
        // A two-item adapter is built from the first real goods item and one with an empty name.
        GoodsListAdapter two = new GoodsListAdapter(detail, Arrays.asList((GoodsBean) goods.getAdapter().getItem(0), unnamed));
        // Position 1 is drawn into the view made for position 0, so the name left from item 0 must
        // be replaced by the empty name, not kept. The cast relies on the row view being a
        // TextView.
        assertEquals("", ((TextView) two.getView(1, two.getView(0, null, goods), goods)).getText().toString());
        click(detail.findViewById(R.id.consignee_address));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("121.4737,31.2304", map.getStringExtra(MapActivity.EXTRA_POINT));

        // The consignor address is shown as text, and tapping it opens the map at the same point
        // the order list used.
        assertEquals("南京市栖霞区甘家巷1号", ((TextView) detail.findViewById(R.id.consignor_address)).getText().toString());
        click(detail.findViewById(R.id.consignor_address));
        assertEquals("118.7969,32.0603", shadowOf(detail).getNextStartedActivity().getStringExtra(MapActivity.EXTRA_POINT));
    }

    /**
     * Job 13: two photos picked and uploaded one by one, one removed, the rest submitted; a photo
     * screen opened and left before takes no part in the removal.
     */
    @Test
    public void photosUploadedRemovedAndSubmitted() throws Exception {
        OrderListActivity orders = orders(5, "D20261201008");
        click(row(orders.findViewById(R.id.excellent_recyclerview), 0).findViewById(R.id.push_img_btn));
        Intent opened = shadowOf(orders).getNextStartedActivity();
        // A photo screen is opened and taken through destroy before the real one. If it still
        // reacted to the removal below, the RxJava errors or the cell count would show it.
        Robolectric.buildActivity(PushImgActivity.class, opened).setup().pause().stop().destroy();
        List<Throwable> errors = new ArrayList<>();
        // RxJava errors that no subscriber handles go to this handler instead of being thrown, so
        // the test can assert that none occurred. It is reset to null afterwards so later tests
        // get the default behaviour.
        RxJavaPlugins.setErrorHandler(errors::add);
        PushImgActivity photos = Robolectric.buildActivity(PushImgActivity.class, opened).setup().get();
        GridView grid = photos.findViewById(R.id.image_grid);
        for (int i = 1; i <= 2; i++) {
            // Position i - 1 is the add cell each time. The grid starts with one cell and has n +
            // 1 after n photos, so the first tap hits cell 0 and the second hits cell 1.
            grid.performItemClick(grid.getAdapter().getView(i - 1, null, grid), i - 1, 0);
            ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
            assertEquals(PushImgActivity.pickRequestCode, pick.requestCode);
            ArrayList<String> chosen = new ArrayList<>();
            chosen.add(photo("photo" + i + ".jpg").getPath());
            // The picker's answer comes back as a list of file paths under selectItems; each pick
            // starts one upload.
            shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", chosen));
            final int shown = i + 1;
            // shown is a final copy of i + 1, because the lambda cannot capture the loop variable.
            await(() -> grid.getAdapter().getCount() == shown);
        }
        // Removing the first photo leaves one photo and the add cell, so two cells.
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_remove_photo));
        // Idled before the handler is reset, so errors raised by the removal are still collected.
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("[]", errors.toString());
        // The action button submits the remaining photo, after which the screen finishes.
        click(photos.findViewById(R.id.action));
        await(photos::isFinishing);
    }

    /** Offline, the list shows its reload panel; tapping it when back online loads the rows. */
    @Test
    public void noNetworkShowsTheReloadPanel() throws Exception {
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The network is dropped before the screen is built, so its first load already finds no
        // connection.
        shadowOf(network).setActiveNetworkInfo(null);
        TransTaskActivity screen = tasks(5).get();
        // Runs the work posted during setup, so the panel and the toast are in place before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        View page = screen.fragments.get(5).getView();
        View reload = page.findViewById(R.id.rl_reload);
        assertEquals(View.VISIBLE, reload.getVisibility());
        assertEquals(app.getString(R.string.net_error_info2), ShadowToast.getTextOfLatestToast());

        shadowOf(network).setActiveNetworkInfo(online);
        // Tapping the reload panel after the network is back fetches the first page.
        click(reload);
        RecyclerView list = ((SwipeRefreshRecyclerView) page.findViewById(R.id.rv_trans_list)).getScrollView();
        // The adapter may not exist yet when polling starts, so it is checked for null before
        // counting.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    /** An expired login (498) sends the list back to the login screen. */
    @Test
    public void expiredLoginGoesBackToLogin() throws Exception {
        // A token the server does not accept makes the first list request fail as an expired
        // login, so the list screen finishes and starts LoginActivity.
        SharedPreferencesHelper.putValue(app, "token", "stale");
        TransTaskActivity screen = tasks(5).get();
        await(() -> screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The login flag must have been cleared so the app does not treat the user as logged in.
        assertFalse((Boolean) SharedPreferencesHelper.getValue(app, HomeActivity.KEY_IS_LOGIN, true));
    }

    /**
     * Waybill details: offline shows the retry panel and stays; a connection lost before the order
     * hides the loading panel; 498 goes to login.
     */
    @Test
    public void waybillDetailsTellOfflineFromExpiredLogin() throws Exception {
        Intent intent = new Intent(app, WaybillDetailsActivity.class).putExtra("WAYBILL_ID", 1008);
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Offline and expired login must be told apart: offline shows item_error, starts nothing
        // and keeps the screen open.
        shadowOf(network).setActiveNetworkInfo(null);
        WaybillDetailsActivity offline = Robolectric.buildActivity(WaybillDetailsActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.item_error).getVisibility());
        assertFalse(offline.isFinishing());
        assertNull(shadowOf(offline).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(online);
        ActivityController<WaybillDetailsActivity> dropped = Robolectric.buildActivity(WaybillDetailsActivity.class, intent);
        // StandInServer sets the controller up with its connection dropped before the order loads,
        // and details_content must end up hidden.
        StandInServer.openWithConnectionDropped(dropped);
        assertEquals(View.GONE, dropped.get().findViewById(R.id.details_content).getVisibility());

        // The stale token comes last because it breaks every later request; logIn stores a fresh
        // login before the next test.
        SharedPreferencesHelper.putValue(app, "token", "stale");
        WaybillDetailsActivity expired = Robolectric.buildActivity(WaybillDetailsActivity.class, intent).setup().get();
        await(expired::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }

    /** A waybill the server no longer has: its details and its self-inspection take taps without harm. */
    @Test
    public void failedLoadsLeaveAddressAndRejectTapsHarmless() throws Exception {
        // 9999 is an id that the server does not have, so the load ends with the 运单不存在 toast.
        Intent intent = new Intent(app, WaybillDetailsActivity.class).putExtra("WAYBILL_ID", 9999);
        WaybillDetailsActivity details = Robolectric.buildActivity(WaybillDetailsActivity.class, intent).setup().get();
        await(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, details.findViewById(R.id.details_content).getVisibility());
        // With no address loaded, a tap on the consignee address only shows the locating-failed
        // toast and starts no map.
        click(details.findViewById(R.id.consignee_address));
        assertEquals(app.getString(R.string.consignee_locating_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        // A waybill built by hand with an unknown id is passed as open_activity, with IS_EDIT true
        // so the verdict buttons are offered.
        TransTaskBean task = new TransTaskBean();
        task.setId(9999);
        task.setWaybill_no("D29991231999");
        intent = new Intent(app, SelfTestActivity.class).putExtra("open_activity", task).putExtra("IS_EDIT", true);
        SelfTestActivity test = Robolectric.buildActivity(SelfTestActivity.class, intent).setup().get();
        // Once the load fails, detail_layout is hidden but the reject button stays on screen.
        await(() -> test.findViewById(R.id.detail_layout).getVisibility() == View.GONE);
        assertTrue(test.findViewById(R.id.button_check_reject).isShown());
        click(test.findViewById(R.id.button_check_reject));
        // A reject with nothing loaded must not close the screen.
        assertFalse(test.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** The task screen opened on a tab, as Home's tiles open it. */
    private static ActivityController<TransTaskActivity> tasks(int tab) {
        // The tab travels as the TAB_NUMBER extra, as the home tiles send it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransTaskActivity.class).putExtra("TAB_NUMBER", tab);
        ActivityController<TransTaskActivity> controller = Robolectric.buildActivity(TransTaskActivity.class, intent).setup();
        // setup runs the lifecycle up to resume; idling then runs the work it posted to the main
        // looper before the controller is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The rows of a tab once its first page has arrived. */
    private static RecyclerView list(TransTaskActivity screen, int tab) throws InterruptedException {
        // SwipeRefreshRecyclerView wraps the list, and getScrollView returns the inner
        // RecyclerView that holds the adapter.
        RecyclerView list = ((SwipeRefreshRecyclerView) screen.fragments.get(tab).getView()
                .findViewById(R.id.rv_trans_list)).getScrollView();
        await(() -> list.getAdapter() != null);
        return list;
    }

    /** The list scrolled to its end in a short window, as a user's swipe up does. */
    private static void scrollToEnd(RecyclerView list) {
        // A 10-pixel-high window makes almost any list longer than its viewport, so the scroll can
        // reach the end and fire the end-of-list load.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10);
        // Scrolling up first turns the scroll down into a real movement even when the list is
        // already at its end.
        list.scrollBy(0, -4000);
        list.scrollBy(0, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A refreshed page of one waybill in that state, handed to the tab as its presenter does (the
     * stand-in server lists one state per tab); its row.
     */
    private static View refreshWith(MFragment page, RecyclerView list, int state) {
        page.handlePageState(2);
        page.showPageTransList(StandInServer.pageOf("D" + state, state));
        return row(list, 0);
    }

    /** The order list of a waybill, opened from its row's order button. */
    private static OrderListActivity orders(int tab, String waybillNo) throws InterruptedException {
        TransTaskActivity screen = tasks(tab).get();
        click(row(list(screen, tab), waybillNo).findViewById(R.id.btn_view_order));
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((SwipeRefreshRecyclerView) orders.findViewById(R.id.excellent_recyclerview)).getScrollView();
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return orders;
    }

    /** The row showing that waybill number. */
    private static View row(RecyclerView list, String waybillNo) {
        // Each position is laid out and its trans_item_no text compared; with no match the
        // AssertionError names the waybill number.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (waybillNo.equals(((TextView) row.findViewById(R.id.trans_item_no)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + waybillNo);
    }

    private static View row(View view, int position) {
        // Accepts either the RecyclerView or its SwipeRefreshRecyclerView wrapper.
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : ((SwipeRefreshRecyclerView) view).getScrollView();
        // A fixed 1080 by 4000 layout gives view holders to every row that fits within 4000
        // pixels; the position asked for must fall among them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Items are cast to SelfTestListBean, so the list must be the self-inspection list.
     */
    private static SelfTestListBean check(ListView checks, int position) {
        ListAdapter adapter = checks.getAdapter();
        return (SelfTestListBean) adapter.getItem(position);
    }

    /** A tap past the click throttle. */
    private static void click(View view) {
        // Advancing the main looper by a second gets past the click throttle, so consecutive taps
        // are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // performClick returns false when the view has no click listener, which fails the test.
        assertTrue(view.performClick());
        // Runs what the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the given one
     * exactly; returns null when none does.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small file to pick as a photo. */
    private File photo(String name) throws Exception {
        // Written into the cache directory, and its path is passed as if a picker had chosen it.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    /** A GET to the stand-in server with the stored token, to read what it kept. */
    private String get(String path) throws Exception {
        // The path goes under /api/ of the server's url, with the stored token as the
        // authorization header, or an empty one if none is stored.
        Request request = new Request.Builder().url(StandInServer.url() + "/api/" + path)
                .header("authorization", (String) SharedPreferencesHelper.getValue(app, "token", "")).build();
        // The call runs synchronously on the test thread, and the body is read whole as a string.
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
