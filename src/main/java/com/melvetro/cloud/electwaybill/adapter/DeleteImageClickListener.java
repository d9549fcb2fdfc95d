/*
 * Handles a photo's delete button in ImageGridAdapter: posts the photo's index on RxBus under code
 * 500, then removes that photo from the shared list and redraws the grid.
 */
package com.melvetro.cloud.electwaybill.adapter;

import android.view.View;

import com.melvetro.cloud.electwaybill.utils.RxBus;

class DeleteImageClickListener implements View.OnClickListener {

    final ImageGridAdapter adapter;
    final int position;

    DeleteImageClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        RxBus.getInstance().post(500, Integer.valueOf(position));

        // notifyDataSetChanged rebinds every cell, so each remaining delete button gets a new
        // listener holding its shifted index.
        adapter.photos.remove(position);
        adapter.notifyDataSetChanged();
    }
}
