/*
 * Opens the image picker for PushImgActivity whatever grid item was tapped, ignoring position and
 * id; the picker reports back to that activity under PushImgActivity.pickRequestCode.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.view.View;
import android.widget.AdapterView;

class PickImageClickListener implements AdapterView.OnItemClickListener {
    final PushImgActivity activity;

    PickImageClickListener(PushImgActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        com.lcw.library.imagepicker.ImagePicker.getInstance().start(activity, PushImgActivity.pickRequestCode);
    }
}
