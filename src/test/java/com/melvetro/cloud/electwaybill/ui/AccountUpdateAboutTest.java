/*
 * Drives whole features from HomeActivity after a real login. Drawer items are selected by calling
 * onNavigationItemSelected, and the screen each one starts is built from the recorded intent. The
 * password test changes the seed password and then restores it so later tests in this class can
 * still log in. The update test follows the check through the dialog, DownloadService and the
 * install intent, then covers two cases that must neither download nor crash.
 */
package com.melvetro.cloud.electwaybill.ui;

import static com.melvetro.cloud.electwaybill.StandInServer.await;
import static com.melvetro.cloud.electwaybill.ui.LoginHomeTest.logIn;
import static com.melvetro.cloud.electwaybill.ui.LoginHomeTest.tapLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;
import android.widget.EditText;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.StandInServer;
import com.melvetro.cloud.electwaybill.request.DownloadService;
import com.melvetro.cloud.electwaybill.widget.UpdateDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** Change password (job 5), app update (job 6) and About (job 20), from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountUpdateAboutTest {

    @BeforeClass
    public static void freshServer() {
        // Restarted from seed data once for the class, so earlier classes cannot leave changed
        // passwords; within the class, each test must undo its own changes.
        StandInServer.reset();
    }

    /** Picks a drawer entry on Home and opens the screen it starts. */
    private static <T extends Activity> T openFromDrawer(HomeActivity home, int item, Class<T> screen) {
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        // Calling the listener directly skips opening the drawer and tapping. The item must exist
        // in the navigation menu, or findItem gives null.
        home.onNavigationItemSelected(drawer.getMenu().findItem(item));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails at once if the item starts a screen other than the one expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static ModifyActivity submitPassword(HomeActivity home, String password) {
        ModifyActivity modify = openFromDrawer(home, R.id.menu_modify_password, ModifyActivity.class);
        ((EditText) modify.findViewById(R.id.edit_password)).setText(password);
        modify.findViewById(R.id.btn_submit).performClick();
        return modify;
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        HomeActivity home = logIn("escort01", "123456");
        // Loading hidden before it was ever shown.
        openFromDrawer(home, R.id.menu_modify_password, ModifyActivity.class).showLoading(false);
        submitPassword(home, "abc-789");
        // The toast is checked without waiting, so this rejection is shown before any server
        // answer could arrive.
        assertEquals("密码只能是字母或者数字及组合", ShadowToast.getTextOfLatestToast());

        ModifyActivity modify = submitPassword(home, "abc789");
        // Success shows as the screen finishing, followed by the toast and a hand-over to
        // LoginActivity.
        await(modify::isFinishing);
        assertEquals("设置成功,需要重新登录生效", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());

        // The old password must now fail, and the login screen must stay open.
        LoginActivity old = tapLogin("escort01", "123456");
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        HomeActivity again = logIn("escort01", "abc789");

        // The seed's password again, for the other tests.
        ModifyActivity back = submitPassword(again, "123456");
        await(back::isFinishing);
    }

    @Test
    public void updateIsFoundDownloadedWholeAndHandedToTheInstaller() throws Exception {
        HomeActivity home = logIn("driver01", "123456");
        NavigationView drawer = home.findViewById(R.id.navigation_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.menu_check_update));
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_update).performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        // Skips ahead to the DownloadService request. getNextStartedService returns null once the
        // queue is empty, so with no such request this ends in NullPointerException.
        while (!DownloadService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app).getNextStartedService();    // the app's own start services come first
        }
        DownloadService service = Robolectric.buildService(DownloadService.class, start).create().get();
        // Not restarted after a kill, which would bring a null intent.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(start, 0, 1));
        System.gc();    // a collection during the download leaves its callback in place
        Intent[] install = new Intent[1];
        // The first activity started after this point is taken as the installer request. await
        // runs the main looper so the download's callbacks can arrive.
        await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);

        // The bytes are compared in full with the known contents, so a truncated download fails.
        File apk = new File(app.getExternalCacheDir(), "update/electwaybill-1.1.apk");
        assertEquals("Stand-in update package of the electronic waybill app, version 1.1, served by the stand-in server for download tests.\n",
                new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The URI must come from the FileProvider whose authority is the package name plus
        // .fileprovider.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", apk), install[0].getData());

        // Without update info, confirm closes the dialog and starts no download.
        UpdateDialog bare = new UpdateDialog(home, null, false);
        bare.show();
        bare.findViewById(R.id.btn_update).performClick();
        assertFalse(bare.isShowing());
        // Null means no service request was queued since the last one was taken.
        assertNull(shadowOf(app).getNextStartedService());
        // A download stopped while its progress is on the way to the main thread: no crash
        // (Android ends the app on what RxJava reports).
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this handler and are collected instead of thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ServiceController<DownloadService> stopped = Robolectric.buildService(DownloadService.class, start).create();
            stopped.get().onStartCommand(start, 0, 2);
            // Returns once progress is queued on the main thread but has not run yet.
            StandInServer.awaitHandedOver();
            stopped.get().onDestroy();    // with the progress still queued
            // Dropping the last reference and collecting lets the queued progress run after the
            // service is gone.
            stopped = null;
            System.gc();
            ShadowLooper.idleMainLooper();
        } finally {
            // Restores the default handler even if a step throws, so other tests see RxJava errors
            // as usual.
            RxJavaPlugins.reset();
        }
        // Comparing strings makes a failure print every collected error.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        HomeActivity home = logIn("driver01", "123456");
        AboutActivity about = openFromDrawer(home, R.id.menu_about, AboutActivity.class);
        // Exact text, so any change to the version name or its wording fails here.
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.text_version)).getText().toString());
    }
}
