/*
 * Robolectric tests that drive the transport form table, the transport and empty-run web pages and
 * the QR code screen against StandInServer, which is reset once for the class and logged in as
 * driver01 before every test. Each test builds its activity from an Intent carrying waybill and
 * order-id extras. It then waits through StandInServer.await for the screen's asynchronous load
 * and reads the result out of the views: SmartTable's private tableData by reflection, the last
 * javascript: URL loaded into the WebView, or the Bitmap shown in an ImageView. Helpers decode QR
 * bitmaps with ZXing, count the id/label pairs declared in a page asset, and count the quoted
 * arguments of a setValue script, so the two counts can be compared.
 */
package com.melvetro.cloud.electwaybill.ui;

import static com.melvetro.cloud.electwaybill.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.table.FormTableData;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.StandInServer;
import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.Form;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The transport forms (job 16), the empty-run waybill (job 17) and the QR code (job 18), for the
 * seed's danger driver against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Application context, set again before each test; fields() opens page assets through it, so
     * it must be set before that helper runs.
     */
    private Context app;

    @BeforeClass
    public static void freshServer() {
        // Runs once for the whole class, so all tests share one server state; the empty-run test
        // expects the next waybill after completing one, which depends on that shared state.
        StandInServer.reset();
    }

    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StandInServer.allowClicks();
        // Every screen built below therefore runs under the driver01 session.
        StandInServer.logIn("driver01");
    }

    /**
     * Job 16: the waybill's form with its QR cell; a tap on that cell enlarges the code. A waybill
     * without orders gets a message.
     */
    @Test
    public void transportFormShowsTheWaybillAndItsCode() throws Exception {
        // Two order ids, comma-separated, under TransTaskActivity's key; the no-orders case
        // further down passes an empty string under the same key.
        Intent intent = new Intent(app, TableActivity.class)
                .putExtra("WAYBILL_ID", 1001).putExtra(TransTaskActivity.orderIdsKey, "2001,2002");
        TableActivity screen = Robolectric.buildActivity(TableActivity.class, intent).setup().get();
        SmartTable<Form> table = screen.findViewById(R.id.table);
        // The table is filled asynchronously, so the test waits until SmartTable's private
        // tableData is set; only after that must the progress layout be hidden.
        await(() -> tableData(table) != null);
        assertEquals(View.GONE, screen.findViewById(R.id.progressLayout).getVisibility());
        FormTableData<Form> data = tableData(table);
        // Cell names carry two leading spaces; column 1 row 1 holds the waybill number and column
        // 5 row 2 a site name.
        assertEquals("  D20261201001", data.getColumns().get(1).getDatas().get(1).getName());
        assertEquals("  上海浦东加油站", data.getColumns().get(5).getDatas().get(2).getName());
        // Every cell ends within the form's seven columns.
        for (int c = 0; c < 7; c++) {
            for (int r = 0; r < data.getRowCount(); r++) {
                Form form = data.getColumns().get(c).getDatas().get(r);
                // Null cells are skipped; any other cell's column index plus its span width must
                // not pass 7, e.g. a cell in column 5 may span at most 2 columns.
                assertTrue("row " + r, form == null || c + form.getSpanWidthSize() <= 7);
            }
        }

        // Column 5's draw format is cast to FormBitmapProvider so row 16, the QR cell, can be
        // rendered directly to a bitmap without drawing the table.
        FormBitmapProvider cells = (FormBitmapProvider) data.getColumns().get(5).getDrawFormat();
        Bitmap code = cells.getBitmap(data.getColumns().get(5).getDatas().get(16), "", 16);
        // Only the prefix of the decoded text is checked: a waybill-number field ending in a
        // semicolon; whatever follows is not compared.
        assertTrue(decode(code).startsWith("运单号:D20261201001;"));

        // The tap goes to the centre of the same cell, column 5 row 16, and the latest dialog
        // afterwards is taken as the enlarged code.
        Rect cell = table.getCellRect(5, 16);
        tap(table, cell.centerX(), cell.centerY());
        Dialog enlarged = ShadowDialog.getLatestDialog();
        assertNotNull(enlarged);
        assertTrue(enlarged.isShowing());

        // An empty order-id string: the screen must end with the no-data toast and must still hide
        // its progress layout.
        Intent noOrders = new Intent(app, TableActivity.class)
                .putExtra("WAYBILL_ID", 1001).putExtra(TransTaskActivity.orderIdsKey, "");
        TableActivity empty = Robolectric.buildActivity(TableActivity.class, noOrders).setup().get();
        await(() -> "暂无此数据！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, empty.findViewById(R.id.progressLayout).getVisibility());
    }

    /**
     * Job 16 as a web page: transport.html receives the waybill's values, as many as it shows.
     * Order ids that find no order get a message.
     */
    @Test
    public void transportWebFormReceivesTheValues() throws Exception {
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("WAYBILL_ID", 1001).putExtra(TransTaskActivity.orderIdsKey, "2001,2002");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = (WebView) screen.webView.getView();
        // The values reach the page as a javascript: URL, so the test waits until the last loaded
        // URL is one.
        await(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
        String script = shadowOf(page).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:setValue('D20261201001','金陵石化销售公司','上海浦东加油站',"));
        // fields counts the id/label pairs the asset declares and arguments counts the quoted
        // values in the script, so the page receives exactly as many values as it shows.
        assertEquals(fields("transport.html"), arguments(script));

        // The same waybill answered without a remark fills the page too.
        TableBean table = field(screen, "transTable");
        List<TableOrderBean> orders = field(screen, "orders");
        table.setRemark(null);
        screen.onSendTable(table, orders.get(0), "D20261201001");
        assertEquals(fields("transport.html"), arguments(shadowOf(page).getLastLoadedUrl()));
        // A fullscreen view that the page asks for takes the web view's place until it is hidden.
        ViewGroup frame = (ViewGroup) screen.webView.getParent();
        View video = new View(screen);
        screen.webView.getWebChromeClient().onShowCustomView(video, () -> { });
        assertSame(frame, video.getParent());
        screen.webView.getWebChromeClient().onHideCustomView();
        // onHideCustomView is called a second time with nothing shown; the web view must still end
        // up back in its frame.
        screen.webView.getWebChromeClient().onHideCustomView();
        assertSame(frame, screen.webView.getParent());
        // Order id 2999 finds no order, so the no-data toast is expected.
        Intent noOrders = new Intent(app, WebViewActivity.class)
                .putExtra("WAYBILL_ID", 1001).putExtra(TransTaskActivity.orderIdsKey, "2999");
        Robolectric.buildActivity(WebViewActivity.class, noOrders).setup();
        await(() -> "暂无此数据！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 17: the open empty-run waybill is shown in seaport.html and completed with the button. */
    @Test
    public void emptyRunWaybillIsShownAndCompleted() throws Exception {
        // No WAYBILL_ID and an empty order list: the screen loads the open empty-run waybill
        // instead, as the script's first argument shows.
        Intent intent = new Intent(app, WebViewActivity.class).putExtra(TransTaskActivity.orderIdsKey, "");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = (WebView) screen.webView.getView();
        await(() -> shadowOf(page).getLastLoadedUrl().startsWith("javascript:"));
        String script = shadowOf(page).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:setValue('K20261214001',"));
        assertEquals(fields("seaport.html"), arguments(script));

        // The clock is advanced three seconds before the action button is expected to be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View complete = screen.findViewById(R.id.button_action);
        assertEquals(View.VISIBLE, complete.getVisibility());
        complete.performClick();
        // Completing finishes the activity; because the server state is shared, rebuilding with
        // the same intent then shows the following waybill.
        await(screen::isFinishing);

        // The next one is shown now.
        WebViewActivity again = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView next = (WebView) again.webView.getView();
        await(() -> shadowOf(next).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(next).getLastLoadedUrl().startsWith("javascript:setValue('K20261214002',"));
    }

    /** Job 17 as a table: the empty-run form from the waybill handed over. */
    @Test
    public void emptyRunTableShowsTheHandedOverWaybill() throws Exception {
        // The waybill is handed over in the intent under open_activity, and tableData is read
        // right after setup with no wait.
        AirTableBean waybill = new AirTableBean();
        waybill.setWaybillNo("K20261214001");
        waybill.setDriverName("张伟");
        waybill.setSrespectiveRegionStr("上海市浦东新区");
        waybill.setSaddress("世纪大道200号");
        Intent intent = new Intent(app, SkyTableActivity.class).putExtra("open_activity", waybill);
        SkyTableActivity screen = Robolectric.buildActivity(SkyTableActivity.class, intent).setup().get();
        FormTableData<Form> data = tableData(screen.findViewById(R.id.table));
        assertEquals("  运单编号:  K20261214001", data.getColumns().get(0).getDatas().get(1).getName());
        assertEquals("张伟", data.getColumns().get(2).getDatas().get(7).getName());
        // Region and address are joined with a tilde in column 1 row 11; column 2 row 3 must be an
        // empty string.
        assertEquals("上海市浦东新区~世纪大道200号", data.getColumns().get(1).getDatas().get(11).getName());
        assertEquals("", data.getColumns().get(2).getDatas().get(3).getName());
    }

    /**
     * Job 18: the QR code of a waybill decodes back to its id, with its number below. A screen
     * left before its image arrives does not crash (Android ends the app on what RxJava reports).
     */
    @Test
    public void waybillQrCodeDecodesToItsId() throws Exception {
        WaybillDetailsBean waybill = new WaybillDetailsBean();
        waybill.setId(1001);
        waybill.setWaybillNo("D20261201001");
        Intent intent = new Intent(app, QRCodeActivity.class).putExtra("open_activity", waybill);
        // Errors that RxJava sends to its global handler are collected here instead of being
        // thrown; the finally block restores the default handler, and the list must be empty at
        // the end.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The first screen is built, paused, stopped and destroyed inside holdingAnswers, so
            // it is gone before its image answer arrives.
            StandInServer.holdingAnswers(() -> Robolectric.buildActivity(QRCodeActivity.class, intent).setup().pause().stop().destroy());
            QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
            ImageView image = screen.findViewById(R.id.result_image);
            await(() -> image.getDrawable() != null);
            assertEquals("D20261201001", ((TextView) screen.findViewById(R.id.hint_text)).getText().toString());
            // The code encodes the waybill id 1001, while the waybill number appears only in the
            // hint text.
            assertEquals("1001", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("[]", crashes.toString());
    }

    /**
     * Reads SmartTable's private tableData field, which is null until the table is loaded; a
     * reflection failure is rethrown as an AssertionError so the test fails instead of passing a
     * checked exception up.
     */
    @SuppressWarnings("unchecked")
    private static FormTableData<Form> tableData(SmartTable<Form> table) {
        try {
            Field field = SmartTable.class.getDeclaredField("tableData");
            field.setAccessible(true);
            return (FormTableData<Form>) field.get(table);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a private field declared on the owner's own class; getDeclaredField does not find
     * inherited fields and throws NoSuchFieldException for them.
     */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /**
     * Sends a down event and an up event 50 ms apart at the same point, then idles the main looper
     * so the click handler and any dialog it shows have run before returning.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row (stride = width) into an array, wraps them as a
     * luminance source and lets ZXing's MultiFormatReader locate and decode a code; it throws if
     * none is found.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** How many values the page's setValue shows: one ["id", "label"] pair each. */
    private int fields(String asset) throws Exception {
        try (InputStream in = app.getAssets().open(asset)) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // Matches pairs such as ["name", "label"] with exactly one space after the comma;
            // pairs written with other spacing are not counted.
            Matcher pair = Pattern.compile("\\[\"\\w+\", \"[^\"]+\"\\]").matcher(page);
            int count = 0;
            while (pair.find()) {
                count++;
            }
            return count;
        }
    }

    /** How many quoted values a javascript:setValue('a','b',...) call passes. */
    private static int arguments(String script) {
        // Splitting on the quote-comma-quote separator counts the values: three values have two
        // separators and give 3; the -1 limit keeps trailing empty strings, so an empty last value
        // still counts.
        return script.split("','", -1).length;
    }
}
