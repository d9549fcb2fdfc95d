/*
 * Page-load handler for X5WebView that replaces failed pages with a blank document and cancels any
 * load that hits an SSL error. It also loads plain link navigations inside the same view.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class X5WebViewClient extends WebViewClient {
    final X5WebView webView;

    X5WebViewClient(X5WebView x5WebView) {
        this.webView = x5WebView;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // Loading empty HTML replaces whatever error page the engine would show, and the view is
        // kept visible so the blank page is what appears.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // Any certificate error ends the load; proceed is never called, so such pages never
        // display.
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        // The URL is loaded in this view, and true returned, only when the hit test result is
        // null; otherwise default handling decides, and an empty URL always goes to the default.
        if (!TextUtils.isEmpty(url) && hitTestResult == null) {
            webView.loadUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }
}
