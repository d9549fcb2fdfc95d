/*
 * Opens SelfTestListAdapter's error popup anchored at the error icon of the row whose holder it
 * keeps; the adapter attaches a fresh instance to that icon on every bind.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.view.View;

class SelfTestErrorClickListener implements View.OnClickListener {

    final SelfTestListAdapter adapter;
    final SelfTestListAdapter.SelfTestViewHolder holder;

    SelfTestErrorClickListener(SelfTestListAdapter adapter, SelfTestListAdapter.SelfTestViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.showPopup(holder.errorIcon);
    }
}
