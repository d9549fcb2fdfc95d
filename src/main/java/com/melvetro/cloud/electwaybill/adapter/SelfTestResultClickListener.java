/*
 * Click handler for an error icon in SelfTestResultAdapter; it opens the adapter's shared popup
 * below that icon, using the holder kept from the bind that created it.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.view.View;

class SelfTestResultClickListener implements View.OnClickListener {

    final SelfTestResultAdapter adapter;
    final SelfTestResultAdapter.SelfTestResultViewHolder holder;

    SelfTestResultClickListener(SelfTestResultAdapter adapter, SelfTestResultAdapter.SelfTestResultViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.showPopup(holder.errorIcon);
    }
}
