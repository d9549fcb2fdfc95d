/*
 * Web view built on the X5 SDK WebView. When inflated from XML, it installs its own page, chrome
 * and download handlers, adds a thin horizontal progress bar as a child and applies a fixed set of
 * web settings. The chrome client updates progressBar and reports titles to the static
 * webViewListener, which all instances share and which may be null. The one-argument constructor
 * only sets a background colour, so views built that way get none of the handlers, the progress
 * bar or context.
 */
package com.melvetro.cloud.electwaybill.utils;

import com.melvetro.cloud.electwaybill.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.melvetro.cloud.electwaybill.listener.TableSendView;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
    private String tag = X5WebView.class.getSimpleName();
    Context context;
    ProgressBar progressBar;
    /**
     * Static, so the most recently set listener applies to every X5WebView in the process.
     */
    static TableSendView webViewListener;

    public static void setWebviewListener(@Nullable TableSendView webviewListener) {
        X5WebView.webViewListener = webviewListener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        // Has to be assigned before initSettings, which reads context to locate its directories.
        this.context = context;
        // The clients passed here come from field initializers, which Java runs after super() and
        // before this body, so they are already non-null.
        setWebViewClient(webViewClient);
        setWebChromeClient(webChromeClient);
        setDownloadListener(downloadListener);
        getView().setClickable(true);

        progressBar=new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
        // Full width and 8 pixels tall.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,8);
        progressBar.setLayoutParams(layoutParams);
        Drawable drawable=context.getResources().getDrawable(R.drawable.progressbar_webview);
        progressBar.setProgressDrawable(drawable);
        // Added as a child view so the chrome client can show it, hide it and fill it while pages
        // load.
        addView(progressBar);

        initSettings();
        getView().setClickable(true);
    }
    public X5WebView(Context context) {
        super(context);
        setBackgroundColor(85621);
    }
    private void initSettings() {
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setTextZoom(100);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // 滑动条
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // view加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(webSetting.getMixedContentMode());
        }

        // 跨域访问设置
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // Both cross-origin switches are off, so pages loaded from file URLs cannot read other
        // file URLs or other origins, while setAllowFileAccess above still allows files to be
        // loaded.
        webSetting.setAllowFileAccessFromFileURLs(false);

        // getDir with mode 0 creates each private folder if missing and returns it; these paths
        // become the app cache, database and geolocation locations.
        String cacheDirPath = context.getDir("appcache", 0).getPath();

        String databasePath = context.getDir("databases", 0).getPath();
        webSetting.setAppCachePath(cacheDirPath);

        String geolocationDatabasePath = context.getDir("geolocation", 0).getPath();
        webSetting.setDatabasePath(databasePath);
        webSetting.setGeolocationDatabasePath(geolocationDatabasePath);
    }
 
    private WebViewClient webViewClient = new X5WebViewClient(this);
    private WebChromeClient webChromeClient = new X5WebChromeClient(this);

    DownloadListener downloadListener = new DownloadListenerImpl(this);

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }
}
