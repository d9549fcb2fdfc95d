/*
 * Hosts an in-app web browser built on an X5WebView, with back, forward, home, go, more and exit
 * toolbar controls. onCreate takes an http or https URL from the launch intent, inflates the
 * layout, wires the toolbar in initViews, then posts message 1 to the handler after 10 ms.
 * initWebView needs the container and buttons from onCreate and initViews; it adds the web view,
 * applies its settings and loads either the launch URL or HOME_URL. The page's file-chooser
 * callback is held in uploadMessage until onActivityResult answers it.
 */
package com.melvetro.cloud.electwaybill.ui;

import com.melvetro.cloud.electwaybill.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.melvetro.cloud.electwaybill.utils.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.utils.TbsLog;

import java.net.MalformedURLException;
import java.net.URL;

public class BrowserActivity extends Activity {
    /** The home page; its server part follows the waybill.server setting. */
    static final String HOME_URL = System.getProperty("waybill.server", "http://www.baidu.com");
    X5WebView webView;
    private ImageButton exitButton;
    private ImageButton forwardButton;
    int pageIndex;
    private ImageButton backButton;
    private ImageButton homeButton;
    Button goButton;
    EditText urlInput;
    private ImageButton moreButton;
    /**
     * Pending file-chooser callback; null means no request is waiting, and onActivityResult clears
     * it after answering so it is never answered twice.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * onDestroy removes every pending message and callback from this handler, so the delayed
     * message 1 cannot arrive after the activity is gone.
     */
    Handler handler = new BrowserHandler(this);
    boolean loading = false;
    /**
     * Alpha values on the 0–255 scale: 120 dims a button to show it is unavailable, 255 draws it
     * fully opaque.
     */
    private final int disabledAlpha = 120;
    private final int enabledAlpha = 255;
    private ProgressBar progressBar = null;

    private URL initialUrl;
    private ViewGroup webContainer;
    boolean[] enabledStates = { true, true, true, true, false, false, true };

    private final int state = 0;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        TbsLog.d("SdkDemo", "onActivityResult, requestCode:" + requestCode + ",resultCode:" + resultCode);
        if (resultCode == RESULT_OK) {
            Uri result = null;
            switch (requestCode) {
                case 0:
                    if(uploadMessage == null) {
                        return;
                    }
                    result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                    break;

            }
        } else if(resultCode == RESULT_CANCELED) {
            if(uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        Intent launchIntent = this.getIntent();
        // Only http and https data is taken; a malformed URL is caught and leaves initialUrl null,
        // so initWebView falls back to HOME_URL.
        if(launchIntent != null && isWebUri(launchIntent.getData())) {
            try {
                this.initialUrl = new URL(launchIntent.getData().toString());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {

            }
        }

        try {
            // Build.VERSION.SDK is a string, so it is parsed; if parsing fails the exception is
            // swallowed and hardware acceleration is simply not requested.
            if(Integer.parseInt(Build.VERSION.SDK) >= 11) {
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        // setContentView must come before the findViewById calls here and in initViews, or they
        // would find no views.
        this.setContentView(R.layout.activity_browser);
        this.webContainer = this.findViewById(R.id.webView1);
        this.initViews();
        this.handler.sendEmptyMessageDelayed(1, 10L);
    }

    @Override
    protected void onDestroy() {
        if(this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        if(this.webView != null) {
            this.webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(this.webView != null && this.webView.canGoBack()) {
                this.webView.goBack();
                // Buttons are refreshed only on SDK 16 and above, the same guard initViews uses
                // when dimming them.
                if(Integer.parseInt(Build.VERSION.SDK) >= 16) {
                    this.updateNavigationButtons(this.webView);
                }

                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Ignored until initWebView has created the web view, and for any URI that is not http or
        // https.
        if(intent != null && this.webView != null && isWebUri(intent.getData())) {
            this.webView.loadUrl(intent.getData().toString());
        }

    }

    /**
     * A null URI gives a null scheme and returns false; the match ignores case, so "HTTPS" passes
     * while "file" or "content" fail.
     */
    private static boolean isWebUri(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Back, forward and home start dimmed, and home stays disabled until updateNavigationButtons
     * sees a page other than HOME_URL.
     */
    private void initViews() {
        this.backButton = this.findViewById(R.id.btnBack);
        this.forwardButton = this.findViewById(R.id.btnForward);
        this.exitButton = this.findViewById(R.id.btnExit);
        this.homeButton = this.findViewById(R.id.btnHome);//回首页
        this.goButton = this.findViewById(R.id.btnGo);
        this.urlInput = this.findViewById(R.id.editUrl);
        this.moreButton = this.findViewById(R.id.btnMore);
        if(Integer.parseInt(Build.VERSION.SDK) >= 16) {
            this.backButton.setAlpha(disabledAlpha);
            this.forwardButton.setAlpha(disabledAlpha);
            this.homeButton.setAlpha(disabledAlpha);
        }

        this.homeButton.setEnabled(false);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.forwardButton.setOnClickListener(new ForwardClickListener(this));
        this.goButton.setOnClickListener(new GoUrlClickListener(this));
        this.moreButton.setOnClickListener(new UnfinishedClickListener(this));
        this.urlInput.setOnFocusChangeListener(new UrlFocusListener(this));
        this.urlInput.addTextChangedListener(new UrlTextWatcher(this));
        this.homeButton.setOnClickListener(new BaiduLoadListener(this));
        this.exitButton.setOnClickListener(new ExitClickListener(this));
    }

    private void initProgressBar() {
        this.progressBar = this.findViewById(R.id.progressBar1);
        // A maximum of 100 lets page-load percentages be shown directly as progress.
        this.progressBar.setMax(100);
        this.progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progressbar_browser));
    }

    /**
     * Sets each button's alpha from the web view's history and current URL; it reads the buttons
     * assigned in initViews, so it must not run before that.
     */
    final void updateNavigationButtons(WebView webView) {
        if(webView.canGoBack()) {
            this.backButton.setAlpha(enabledAlpha);
        } else {
            this.backButton.setAlpha(disabledAlpha);
        }

        if(webView.canGoForward()) {
            this.forwardButton.setAlpha(enabledAlpha);
        } else {
            this.forwardButton.setAlpha(disabledAlpha);
        }

        // Only a URL equal to HOME_URL apart from letter case counts as home; any other
        // difference, such as a trailing slash, enables the button.
        if(webView.getUrl() != null && webView.getUrl().equalsIgnoreCase(HOME_URL)) {
            this.homeButton.setAlpha(disabledAlpha);
            this.homeButton.setEnabled(false);
        } else {
            this.homeButton.setAlpha(enabledAlpha);
            this.homeButton.setEnabled(true);
        }

    }

    /**
     * Builds the web view inside the container found in onCreate, attaches the page, chrome and
     * download handlers, applies settings, then loads the start page and syncs cookies.
     */
    final void initWebView() {
        webView = new X5WebView(this, null);
        webContainer.addView(this.webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        initProgressBar();
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new FullscreenChromeClient(this));
        webView.setDownloadListener(new BrowserDownloadListener(this));
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE places no practical cap on the application cache size.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir creates each private directory if it does not exist, so the cache, database and
        // geolocation paths are always real folders.
        webSetting.setAppCachePath(this.getDir("appcache", MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Only the loadUrl call is timed; it returns before the page finishes loading, so the
        // logged cost is not the page load time.
        long time = System.currentTimeMillis();
        if(this.initialUrl == null) {
            this.webView.loadUrl(HOME_URL);
        } else {
            this.webView.loadUrl(this.initialUrl.toString());
        }

        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // createInstance must run before getInstance, which depends on the instance it creates.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }
}
