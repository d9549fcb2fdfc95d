/*
 * Exercises BrowserActivity through Robolectric's WebView shadow, which records URLs without
 * running an engine. Loads are therefore marked as finished by hand, and the back, forward and
 * home buttons are checked against that history. The drawer and settings screens are built, drawn
 * and driven through their own callbacks.
 */
package com.melvetro.cloud.electwaybill.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The browser (job 21) and the navigation-drawer and settings screens (job 22). */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void browserOpensAPageGoesToASecondAndBack() throws Exception {
        String server = StandInServer.url();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(server + "/timg"));
        // Resolving through the package manager checks that the manifest sends http view intents
        // to BrowserActivity.
        assertEquals(BrowserActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // The web view is made by a message posted 10 ms after onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Cast to the platform WebView so the Robolectric shadow can be queried.
        WebView page = (WebView) browser.webView.getView();
        assertEquals(server + "/timg", shadowOf(page).getLastLoadedUrl());
        // Without this history entry, the back and forward buttons below would have nothing to
        // move between.
        loaded(page);

        browser.urlInput.setText(server + "/timg?second");
        browser.goButton.performClick();
        assertEquals(server + "/timg?second", shadowOf(page).getLastLoadedUrl());
        loaded(page);

        browser.findViewById(R.id.btnBack).performClick();
        // After two loads the history is /timg then /timg?second, so back gives the first page and
        // forward the second.
        assertEquals(server + "/timg", browser.webView.getUrl());
        browser.findViewById(R.id.btnForward).performClick();
        assertEquals(server + "/timg?second", browser.webView.getUrl());
        browser.findViewById(R.id.btnHome).performClick();
        assertEquals(server, shadowOf(page).getLastLoadedUrl());

        // A video goes full screen and back; the engine may report the return twice.
        android.webkit.WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // customContent is detached while the video view is shown and must return to its old
        // parent.
        View content = browser.findViewById(R.id.customContent);
        ViewGroup parent = (ViewGroup) content.getParent();
        chrome.onShowCustomView(new View(browser), () -> { });
        assertNull(content.getParent());
        chrome.onHideCustomView();
        // The second hide must do nothing; adding content again would throw IllegalStateException,
        // since it already has a parent.
        chrome.onHideCustomView();
        assertEquals(parent, content.getParent());
    }

    @Test
    public void drawerScreenOpensAndClosesItsDrawer() {
        Main2Activity screen = Robolectric.buildActivity(Main2Activity.class).setup().get();
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        // openDrawer animates, so frames are drawn before the state is checked.
        frames(screen);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView navigation = screen.findViewById(R.id.nav_view);
        // Selecting the first item must report it as handled and close the drawer.
        assertTrue(screen.onNavigationItemSelected(navigation.getMenu().getItem(0)));
        frames(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Back closes an open drawer first, and leaves the screen only when it is closed.
        drawer.openDrawer(GravityCompat.START);
        frames(screen);
        screen.onBackPressed();
        frames(screen);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingScreenOpens() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // setup() must complete without the screen finishing itself.
        assertFalse(screen.isFinishing());
    }

    /** What the engine does when the page it was given has loaded: a history entry, the client's callbacks. */
    private static void loaded(WebView page) {
        // Records the last URL as a history entry, then has the shadow report the page as finished
        // to the web client.
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
    }

    /** Draws a second of frames: the drawer slides as it is drawn. */
    private static void frames(Activity screen) {
        // The 480 × 800 bitmap is only a drawing target; its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms advance the clock 960 ms, and each draw lets the drawer step its
        // slide.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.getWindow().getDecorView().draw(canvas);
        }
    }
}
