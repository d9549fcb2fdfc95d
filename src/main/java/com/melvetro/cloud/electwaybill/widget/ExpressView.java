/*
 * Rebuilds every row from scratch on each change. setAdapter registers this view as the adapter's
 * listener and draws at once. Every later notification clears the children and asks the adapter
 * for one ExpressViewData per position.
 */
package com.melvetro.cloud.electwaybill.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical route timeline: one row per adapter item, rebuilt whenever the adapter reports a
 * change.
 */
public class ExpressView extends LinearLayout implements ExpressViewAdapter.OnDataChangedListener {

    private ExpressViewAdapter adapter;

    public ExpressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ExpressViewAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onDataChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataChanged() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // bindView turns the raw item into its display data. The call is unchecked, which is
            // why the warning is suppressed on the method.
            ExpressViewData data = adapter.bindView(this, i, adapter.getItem(i));
            TextView row = new TextView(getContext());
            String text = "● " + data.getContent();
            // With a null or empty time the row is one line. With content A and time T it reads "●
            // A" and then "   T" on a second line.
            if (!TextUtils.isEmpty(data.getTime())) {
                text += "\n   " + data.getTime();
            }
            row.setText(text);
            row.setPadding(0, 8, 0, 8);
            addView(row);
        }
    }
}
