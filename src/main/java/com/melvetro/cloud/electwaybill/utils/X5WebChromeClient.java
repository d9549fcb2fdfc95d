/*
 * Chrome client for X5WebView that drives the view's progress bar from load progress and forwards
 * page titles to the static listener. It also swaps the web view for a full-screen custom view and
 * back again. The show and hide callbacks share the customView, originalView and
 * customViewCallback fields, so hiding undoes exactly the swap made by the last show.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class X5WebChromeClient extends WebChromeClient {
    IX5WebChromeClient.CustomViewCallback customViewCallback;
    View customView;
    View originalView;
    final X5WebView webView;

    X5WebChromeClient(X5WebView x5WebView) {
        this.webView = x5WebView;
    }

    public void onHideCustomView() {
        if (this.customViewCallback != null) {
            // The callback is notified first and then cleared, so a second hide call does nothing
            // further.
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }
        if (this.customView != null) {
            // The custom view's parent is the container that held the web view, so the web view
            // goes back into that same container, appended at the end.
            ViewGroup viewGroup = (ViewGroup) this.customView.getParent();
            viewGroup.removeView(this.customView);
            viewGroup.addView(this.originalView);
            this.customView = null;
        }
    }

    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsAlert(null, url, message, jsResult);
    }

    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        return super.onJsConfirm(webView, url, message, jsResult);
    }

    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        // At 100 the bar is hidden; any lower value shows a hidden bar and sets its progress, so
        // 40 followed by 100 shows the bar at 40 and then hides it.
        if (newProgress == 100) {
            this.webView.progressBar.setVisibility(View.GONE);
            return;
        }
        if (this.webView.progressBar.getVisibility() == View.GONE) {
            this.webView.progressBar.setVisibility(View.VISIBLE);
        }
        this.webView.progressBar.setProgress(newProgress);
    }

    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (X5WebView.webViewListener != null) {
            X5WebView.webViewListener.showSendError(title);
        }
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // Requires the web view to have a ViewGroup parent; the web view is removed and the custom
        // view takes its place.
        ViewGroup viewGroup = (ViewGroup) this.webView.getParent();
        viewGroup.removeView(this.webView);
        viewGroup.addView(view);
        this.customView = view;
        this.originalView = this.webView;
        this.customViewCallback = callback;
    }
}
