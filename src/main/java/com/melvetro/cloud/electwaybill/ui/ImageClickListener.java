package com.melvetro.cloud.electwaybill.ui;

import android.graphics.Bitmap;

import com.melvetro.cloud.electwaybill.widget.BitmapDialog;
import com.bin.david.form.b.a.b_2;
import com.bin.david.form.d.c_2;

/**
 * 图片单击
 */
class ImageClickListener implements c_2 {

    final TableActivity activity;
    final Bitmap bitmap;

    ImageClickListener(TableActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void a(b_2 column, String value, Object obj, int row) {
        if (row == 16) {
            BitmapDialog dialog = new BitmapDialog(activity, bitmap);
            dialog.show();
        }
    }
}
