/*
 * Column click listener for the table screen that opens a BitmapDialog showing the bitmap captured
 * at construction.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.graphics.Bitmap;

import com.melvetro.cloud.electwaybill.bean.Form;
import com.melvetro.cloud.electwaybill.widget.BitmapDialog;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.listener.OnColumnItemClickListener;

/**
 * 图片单击
 */
class ImageClickListener implements OnColumnItemClickListener<Form> {

    final TableActivity activity;
    final Bitmap bitmap;

    ImageClickListener(TableActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(Column<Form> column, String value, Form form, int row) {
        // Only a click on row index 16 opens the dialog; clicks on every other row are ignored.
        if (row == 16) {
            BitmapDialog dialog = new BitmapDialog(activity, bitmap);
            dialog.show();
        }
    }
}
