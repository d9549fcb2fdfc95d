/*
 * Switches the address bar between editing and display. On focus it shows the go button and fills
 * the field with the current URL, or clears it on the home page. On losing focus it hides the
 * button, shows the page title in the field and closes the soft keyboard.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 地址跳转框焦点变化事件监听器
 */
class UrlFocusListener implements View.OnFocusChangeListener {
    final BrowserActivity activity;

    UrlFocusListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.activity.goButton.setVisibility(View.VISIBLE);
            // With no page loaded, the button stays visible but the field text and the button
            // label are left as they were.
            if (this.activity.webView.getUrl() == null) {
                return;
            }

            // The home URL is compared ignoring case. It leaves the field empty and labels the
            // button as home instead of showing the URL.
            if (this.activity.webView.getUrl()
                    .equalsIgnoreCase(BrowserActivity.HOME_URL)) {
                this.activity.urlInput.setText("");

                this.activity.goButton.setText("首页");
                this.activity.goButton.setTextColor(0x6f0f0f0f);
            } else {
                this.activity.urlInput.setText(this.activity.webView.getUrl());

                this.activity.goButton.setText("进入");
                this.activity.goButton.setTextColor(0x6f0000cd);
            }
        } else {
            this.activity.goButton.setVisibility(View.GONE);
            String title = this.activity.webView.getTitle();
            // Titles longer than 14 characters are cut to 14 characters plus "...", so a
            // 20-character title shows as 17 characters. A null title clears the field.
            if (title != null && title.length() > 14) {
                this.activity.urlInput.setText(title.subSequence(0, 14) + "...");
            } else {
                this.activity.urlInput.setText(title);
            }

            // The keyboard is closed using the token of the view that lost focus.
            InputMethodManager imm = (InputMethodManager) this.activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
