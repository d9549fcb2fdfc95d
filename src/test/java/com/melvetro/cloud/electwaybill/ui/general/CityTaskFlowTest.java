package com.melvetro.cloud.electwaybill.ui.general;

import static com.melvetro.cloud.electwaybill.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.StandInServer;
import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.fragment.GeneralFragment;
import com.melvetro.cloud.electwaybill.ui.MapActivity;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Jobs 7 to 13 in city mode: the G* screens as the app joins them, against the stand-in server,
 * logged in as its city user. The server keeps its data for the whole run, so each test takes
 * whichever row its tab shows.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CityTaskFlowTest {

    /** Tests run so far in this sandbox, whose statics (the click throttle's last tap) outlive each test. */
    private static int testsRun;

    /**
     * A bare Activity built afresh in logIn, used only as a Context: for the shared preferences,
     * for the task screen's intent and for the connectivity service that offline switches.
     */
    private Activity host;
    /**
     * Set by openTasks to the controller it built last; pauseAndResume acts on it, so it is null
     * in a test that has not yet called openTasks.
     */
    private ActivityController<GeneralTaskActivity> tasksScreen;

    @BeforeClass
    public static void freshServer() {
        StandInServer.reset();
    }

    @Before
    public void logIn() throws Exception {
        // The clock starts afresh in each test; moving it past the taps of earlier tests keeps
        // the click throttle from taking the first tap here for a double tap.
        ShadowSystemClock.advanceBy(Duration.ofHours(++testsRun));
        host = Robolectric.buildActivity(Activity.class).create().get();
        StandInServer.logIn("city01");
        // What the home screen keeps of the user: the self-inspection report names its checker.
        SharedPreferencesHelper.putValue(host, "USER_INFO", "陈明,3");
    }

    @Test
    public void job07TaskListShowsItsPageAndAnEmptyNextPageAddsNothing() throws Exception {
        GeneralTaskActivity tasks = openTasks(3);
        // fragments is indexed by tab, so index 3 is the tab that openTasks(3) selected.
        GeneralFragment tab = (GeneralFragment) tasks.fragments.get(3);
        RecyclerView list = listOf(tab);
        // The first page's count is kept so that both the next-page load and the refresh are
        // compared against it.
        int shown = list.getAdapter().getItemCount();
        assertTrue(shown >= 1);
        assertEquals("已发车", ((TabLayout) tasks.findViewById(R.id.tabLayout)).getTabAt(3).getText().toString());

        // A one-element array, because the anonymous observer can only write through an
        // effectively final variable; the await lambdas read the same cell.
        boolean[] changed = new boolean[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // Asks for the next page; the wait needs onChanged even when that page is empty, and the
        // count only stays the same if nothing is appended.
        tab.onListLoad();
        await(() -> changed[0]);
        assertEquals(shown, list.getAdapter().getItemCount());

        // Cleared so that the next wait ends on the refresh's notification, not on the one already
        // seen.
        changed[0] = false;
        tab.onRefresh();
        await(() -> changed[0]);
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void job08AcceptingAWaybillTakesItsRowOffTheList() throws Exception {
        GeneralTaskActivity tasks = openTasks(0);
        RecyclerView list = listOf((GeneralFragment) tasks.fragments.get(0));
        // The wait ends only when exactly one row has left, so removing two rows would never meet
        // its condition.
        int before = list.getAdapter().getItemCount();
        View row = rowAt(list, 0);
        click(row.findViewById(R.id.task_action_btn));
        await(() -> list.getAdapter().getItemCount() == before - 1);
    }

    @Test
    public void job08RecycledRowTakesTheButtonsOfItsNewState() throws Exception {
        GeneralTaskActivity tasks = openTasks(3);
        GeneralFragment tab = (GeneralFragment) tasks.fragments.get(3);
        RecyclerView list = listOf(tab);
        // State 8 is bound into row 0 first, so the state 1 page rebinds that same position. The
        // asserts then show whether the buttons follow the new state or keep what state 8 left.
        refreshWith(tab, list, 8);
        View row = refreshWith(tab, list, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.task_reject_btn).getVisibility());
        TextView accept = row.findViewById(R.id.task_action_btn);
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals(tasks.getString(R.string.confirm), accept.getText().toString());
    }

    @Test
    public void job09SelfInspectionSubmitsItsResultAndTheRowLeavesOnce() throws Exception {
        GeneralTaskActivity tasks = openTasks(1);
        RecyclerView list = listOf((GeneralFragment) tasks.fragments.get(1));
        int before = list.getAdapter().getItemCount();
        // The self-inspection photo on tab 1's first row starts the check screen for a result with
        // request code 300. Both check screens below are built from that one intent.
        click(rowAt(list, 0).findViewById(R.id.task_self_test_photo));
        ShadowActivity.IntentForResult asked = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals(300, asked.requestCode);

        // Offline the result does not load: a tap on reject sends nothing and the screen stays.
        GSelfTestActivity offline = offline(() -> Robolectric.buildActivity(GSelfTestActivity.class, asked.intent).setup().get());
        click(offline.findViewById(R.id.remove_button));
        assertFalse(offline.isFinishing());

        // Built again, online, from the same intent. Its result list is ready only when the
        // adapter holds four rows.
        GSelfTestActivity check = Robolectric.buildActivity(GSelfTestActivity.class, asked.intent).setup().get();
        ListView rows = check.findViewById(R.id.result_detail_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 4);
        TextView remark = check.findViewById(R.id.remark_label_detail);
        assertEquals(View.VISIBLE, remark.getVisibility());
        assertEquals("无", remark.getText().toString());
        View pass = check.findViewById(R.id.pass_button);
        assertEquals(View.VISIBLE, pass.getVisibility());
        click(pass);
        // Passing finishes the check screen, and the result it set is read back from its shadow.
        await(check::isFinishing);
        ShadowActivity shadowCheck = shadowOf(check);
        assertEquals(Activity.RESULT_OK, shadowCheck.getResultCode());

        // Delivers the check screen's result to the task screen as Android would on return. The
        // row count is read only after a pause and resume of that screen.
        shadowOf(tasks).receiveResult(asked.intent, Activity.RESULT_OK, shadowCheck.getResultIntent());
        pauseAndResume();
        assertEquals(before - 1, list.getAdapter().getItemCount());
        // IS_DELETE is read with true as its default, so this passes only if the screen has stored
        // false. The second pause and resume then checks that no further row is removed.
        assertFalse((Boolean) SharedPreferencesHelper.getValue(tasks, "IS_DELETE", true));
        pauseAndResume();
        assertEquals(before - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void job10WaybillDetailsShowTheWaybillAndItsGoods() throws Exception {
        GeneralTaskActivity tasks = openTasks(3);
        RecyclerView list = listOf((GeneralFragment) tasks.fragments.get(3));
        View row = rowAt(list, 0);
        String waybillNo = ((TextView) row.findViewById(R.id.waybill_no)).getText().toString();
        click(row);
        // The intent the row tap started. The offline and the online details screens are both
        // built from it, and the row's waybill number is compared with what the online one loads.
        Intent opened = shadowOf(tasks).getNextStartedActivity();

        // Offline nothing loads: a tap on an address tells there is no location.
        GWaybillDetailsActivity offline = offline(() -> Robolectric.buildActivity(GWaybillDetailsActivity.class, opened).setup().get());
        click(offline.findViewById(R.id.tv_consignorAddress));
        assertEquals(offline.getString(R.string.consignor_map_unavailable), ShadowToast.getTextOfLatestToast());

        GWaybillDetailsActivity details = Robolectric.buildActivity(GWaybillDetailsActivity.class, opened).setup().get();
        TextView number = details.findViewById(R.id.tv_waybillNo);
        // The number field stays empty until the server answers, so the wait must come before the
        // comparison.
        await(() -> number.getText().length() > 0);
        assertEquals(waybillNo, number.getText().toString());
        ListView goods = details.findViewById(R.id.listView_goods);
        assertTrue(goods.getAdapter().getCount() >= 1);

        // The connection drops after the waybill, before its orders: the loading panel goes.
        ActivityController<GWaybillDetailsActivity> dropped = Robolectric.buildActivity(GWaybillDetailsActivity.class, opened);
        StandInServer.openWithConnectionDropped(dropped);
        assertEquals(View.GONE, dropped.get().findViewById(R.id.layout_loading).getVisibility());
    }

    @Test
    public void job11OrdersOfAWaybillAndOneMarkedArrived() throws Exception {
        GOrderListActivity orders = openOrdersOfDepartedWaybill();
        RecyclerView list = ((SwipeRefreshRecyclerView) orders.findViewById(R.id.order_recycler)).getScrollView();
        View row = rowAt(list, 0);
        View arrive = row.findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, arrive.getVisibility());
        click(arrive);
        // rowAt lays the list out again on each poll, so the status is read from row 0 as it is
        // rebound after the change.
        await(() -> "已到站".contentEquals(((TextView) rowAt(list, 0).findViewById(R.id.status_text)).getText()));
    }

    @Test
    public void job12OrderDetailShowsTheOrder() throws Exception {
        GOrderListActivity orders = openOrdersOfDepartedWaybill();
        RecyclerView list = ((SwipeRefreshRecyclerView) orders.findViewById(R.id.order_recycler)).getScrollView();
        View row = rowAt(list, 0);
        String orderNo = ((TextView) row.findViewById(R.id.order_no_text)).getText().toString();
        click(row.findViewById(R.id.consignor_map_view));
        // The consignor map button starts the map screen with the point as one comma-separated
        // string in EXTRA_POINT.
        assertEquals("118.7698,32.0664", shadowOf(orders).getNextStartedActivity().getStringExtra(MapActivity.EXTRA_POINT));
        click(row);
        // The row tap starts the detail screen. Its intent carries the order under the key
        // open_activity, which is read back below to compare the address.
        Intent opened = shadowOf(orders).getNextStartedActivity();

        GOrderDetailActivity detail = Robolectric.buildActivity(GOrderDetailActivity.class, opened).setup().get();
        assertEquals(orderNo, ((TextView) detail.findViewById(R.id.order_detail_no)).getText().toString());
        assertEquals(1, ((ListView) detail.findViewById(R.id.order_shipment_goods)).getAdapter().getCount());
        OrderBean order = opened.getParcelableExtra("open_activity");
        assertEquals(order.getC_address(), ((TextView) detail.findViewById(R.id.order_tuo_address)).getText().toString());

        // Opened without an order, a tap on the receiver address tells there is none.
        GOrderDetailActivity none = Robolectric.buildActivity(GOrderDetailActivity.class).setup().get();
        click(none.findViewById(R.id.order_shou_address));
        assertEquals(none.getString(R.string.mapActivityShou_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void job13PhotoTakenUploadedAndSubmitted() throws Exception {
        GeneralTaskActivity tasks = openTasks(1);
        RecyclerView list = listOf((GeneralFragment) tasks.fragments.get(1));
        View photo = rowAt(list, 0).findViewById(R.id.transport_upload_img);
        assertEquals(View.VISIBLE, photo.getVisibility());
        click(photo);
        Intent opened = shadowOf(tasks).getNextStartedActivity();

        // A photo screen opened and closed before hears nothing of a photo deleted on this one.
        Robolectric.buildActivity(GPushImgActivity.class, opened).setup().pause().stop().destroy();
        GPushImgActivity push = Robolectric.buildActivity(GPushImgActivity.class, opened).setup().get();
        GridView grid = push.findViewById(R.id.mgView);
        // Collects only RxJava errors whose stack trace names GPushImgActivity; while this handler
        // is set, errors raised elsewhere are dropped.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(e -> {
            if (Log.getStackTraceString(e).contains("GPushImgActivity")) errors.add(e);
        });
        takePhoto(push, grid);
        click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_remove_photo));
        // The handler is cleared before the assertion, so the tests after this one get RxJava's
        // default error handling back.
        RxJavaPlugins.setErrorHandler(null);
        // Compared with an empty list rather than by size, so that a failure prints the errors
        // caught.
        assertEquals(new ArrayList<Throwable>(), errors);

        // A second photo gives the screen something to submit; the screen finishing is the sign
        // the submission went through.
        takePhoto(push, grid);
        click(push.findViewById(R.id.submitButton));
        await(push::isFinishing);
    }

    /** Taps a grid cell, lets the camera write a photo and waits for its uploaded tile. */
    private static void takePhoto(GPushImgActivity push, GridView grid) throws Exception {
        // A click on cell 0 asks for the camera through startActivityForResult with request code
        // 2.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(push).getNextStartedActivityForResult();
        assertEquals(2, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a content URI from the app's own provider, whose authority is the
        // package name plus .provider.
        assertEquals(push.getPackageName() + ".provider", output.getAuthority());
        // Robolectric runs no camera, so an 8 by 8 JPEG is written to the screen's photoPath
        // before the result is delivered.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(push.photoPath));
        shadowOf(push).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The tile count before the photo; the wait ends when the upload adds a tile.
        int tiles = grid.getAdapter().getCount();
        await(() -> grid.getAdapter().getCount() > tiles);
    }

    /** What open returns, opened with no network; the network comes back afterwards. */
    private <T> T offline(Callable<T> open) throws Exception {
        ConnectivityManager network = (ConnectivityManager) host.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so that finally can restore it even when open throws.
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the screens that open builds see themselves as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            return open.call();
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }

    /** The task screen on the given tab, once that tab's first page is listed. */
    private GeneralTaskActivity openTasks(int tabNumber) throws Exception {
        // TAB_NUMBER selects the tab shown first, and callers read that same index from fragments.
        Intent intent = new Intent(host, GeneralTaskActivity.class).putExtra("TAB_NUMBER", tabNumber);
        tasksScreen = Robolectric.buildActivity(GeneralTaskActivity.class, intent).setup();
        GeneralTaskActivity tasks = tasksScreen.get();
        GeneralFragment tab = (GeneralFragment) tasks.fragments.get(tabNumber);
        // The tab's view and list adapter exist only once its first page has loaded. Callers
        // therefore get a screen whose rows they can read at once.
        await(() -> tab.getView() != null && listOf(tab).getAdapter() != null);
        return tasks;
    }

    /** From the departed tab, the orders of the waybill whose order is on its way. */
    private GOrderListActivity openOrdersOfDepartedWaybill() throws Exception {
        GeneralTaskActivity tasks = openTasks(3);
        RecyclerView list = listOf((GeneralFragment) tasks.fragments.get(3));
        // The departed tab's last row is the waybill used for the order tests. Its related-order
        // button starts the order list, which is built here from that started intent.
        click(rowAt(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.related_order_btn));
        GOrderListActivity orders = Robolectric.buildActivity(GOrderListActivity.class,
                shadowOf(tasks).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((SwipeRefreshRecyclerView) orders.findViewById(R.id.order_recycler)).getScrollView();
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return orders;
    }

    /** A refreshed page of one waybill in that state, handed to the tab as its presenter does; its row. */
    private static View refreshWith(GeneralFragment tab, RecyclerView list, int state) {
        tab.handleLoadState(2);
        // pageOf is asked for a waybill named after its state: state 8 gives C8, and state 1 gives
        // C1.
        tab.showTransList(StandInServer.pageOf("C" + state, state));
        return rowAt(list, 0);
    }

    private static RecyclerView listOf(GeneralFragment tab) {
        // getScrollView gives the RecyclerView inside SwipeRefreshRecyclerView, which holds the
        // adapter the tests read.
        return ((SwipeRefreshRecyclerView) tab.getView().findViewById(R.id.recyclerView)).getScrollView();
    }

    /** The row view at position, laid out as the screen would show it. */
    private static View rowAt(RecyclerView list, int position) {
        // A RecyclerView makes and binds its row views only during layout. Without this measure
        // and layout at 1080 by 1920, findViewHolderForAdapterPosition finds no holder, and a
        // position laid out off screen gives none either.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, a second after the last one: the screens ignore taps that come sooner. */
    private static void click(View view) {
        // Moves the main looper's clock on by one second and runs the tasks due within it, so
        // pending posts also run before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    private void pauseAndResume() {
        // Takes the task screen opened last through onPause and then onResume.
        tasksScreen.pause().resume();
    }
}
