/*
 * Relabels the go button after each edit of the address field. It shows a prompt label when the
 * field is empty and an enter label in a different colour once the field holds text.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 地址跳转栏中地址编辑事件监听器
 */
class UrlTextWatcher implements TextWatcher {
    final BrowserActivity activity;

    UrlTextWatcher(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String url = null;
        // The field is read directly instead of s, and a null text is treated like an empty one.
        if (this.activity.urlInput.getText() != null) {
            url = this.activity.urlInput.getText().toString();
        }
        if (url == null || url.equalsIgnoreCase("")) {
            this.activity.goButton.setText("请输入网址");
            this.activity.goButton.setTextColor(0x6f0f0f0f);
        } else if (url != null) {
            this.activity.goButton.setText("进入");
            this.activity.goButton.setTextColor(0x6f0000cd);
        }
    }
}
