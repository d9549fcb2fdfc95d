/*
 * Chrome client for BrowserActivity's X5 web view that shows custom views by swapping children
 * inside one parent. onShowCustomView takes the customContent FrameLayout out of its parent, adds
 * the supplied view in its place, and remembers both views and the callback. onHideCustomView
 * notifies that callback and reverses the swap. The three mutable fields hold that shared state,
 * and each is cleared again when the custom view is hidden.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvetro.cloud.electwaybill.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class FullscreenChromeClient extends WebChromeClient {

    /**
     * The customContent layout taken out on show and put back on hide.
     */
    View contentView;
    View customView;
    IX5WebChromeClient.CustomViewCallback viewCallback;
    final BrowserActivity activity;

    FullscreenChromeClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult callback) {
        return super.onJsAlert(null, url, message, callback);
    }

    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult callback) {
        return super.onJsConfirm(webView, url, message, callback);
    }

    @Override
    public void onHideCustomView() {
        // The callback is told first and cleared, so a second hide call does not notify it twice.
        if (viewCallback != null) {
            viewCallback.onCustomViewHidden();
            viewCallback = null;
        }
        // This relies on customView still sitting in the parent it was added to, because
        // contentView is returned to that same parent.
        if (customView != null) {
            ViewGroup parent = (ViewGroup) customView.getParent();
            parent.removeView(customView);
            parent.addView(contentView);
            customView = null;
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        FrameLayout content = activity.findViewById(R.id.customContent);
        ViewGroup parent = (ViewGroup) content.getParent();
        parent.removeView(content);
        parent.addView(view);
        customView = view;
        contentView = content;
        viewCallback = callback;
    }

}
