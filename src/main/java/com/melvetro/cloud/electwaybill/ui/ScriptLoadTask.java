/*
 * Runnable that calls the page's setValue with activity.scriptArgs, adding the opening and closing
 * quotes that the argument string leaves out.
 */
package com.melvetro.cloud.electwaybill.ui;

/**
 * 脚本变量加载
 */
class ScriptLoadTask implements Runnable {

    final WebViewActivity activity;

    ScriptLoadTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.loadUrl("javascript:setValue('" + activity.scriptArgs + "')");
    }
}
