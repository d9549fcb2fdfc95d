/*
 * Makes a span of text clickable. A tap passes the stored context and URL to ApkInstaller.openUrl,
 * and the span is always drawn underlined.
 */
package com.melvetro.cloud.electwaybill.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    private String url;
    private Context context;

    public LinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        ApkInstaller.openUrl(context,url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link colour from the paint; underlining is then forced on, whatever
        // super set.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
