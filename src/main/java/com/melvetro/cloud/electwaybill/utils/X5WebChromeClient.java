package com.melvetro.cloud.electwaybill.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
        }
        if (this.customView != null) {
            ViewGroup viewGroup = (ViewGroup) this.customView.getParent();
            viewGroup.removeView(this.customView);
            viewGroup.addView(this.originalView);
            this.customView = null;
        }
    }

    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        return super.onJsAlert(null, str, str2, jsResult);
    }

    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        return super.onJsConfirm(webView, str, str2, jsResult);
    }

    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (i == 100) {
            this.webView.progressBar.setVisibility(View.GONE);
            return;
        }
        if (this.webView.progressBar.getVisibility() == View.GONE) {
            this.webView.progressBar.setVisibility(View.VISIBLE);
        }
        this.webView.progressBar.setProgress(i);
    }

    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        if (X5WebView.webViewListener != null) {
            X5WebView.webViewListener.showSendError(str);
        }
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback2) {
        ViewGroup viewGroup = (ViewGroup) ((FrameLayout) this.webView).getParent();
        viewGroup.removeView(this.webView);
        viewGroup.addView(view);
        this.customView = view;
        this.originalView = this.webView;
        this.customViewCallback = customViewCallback2;
    }
}
