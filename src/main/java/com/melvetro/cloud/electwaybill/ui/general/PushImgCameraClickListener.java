/*
 * Launches the camera for a new photo when an item is tapped. It builds a unique file path in
 * external storage's Pictures folder, stores that path in activity.photoPath, and asks the camera
 * app to write the image there.
 */
package com.melvetro.cloud.electwaybill.ui.general;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;

import com.lcw.library.imagepicker.provider.ImagePickerProvider;

import java.io.File;

class PushImgCameraClickListener implements AdapterView.OnItemClickListener {

    final GPushImgActivity activity;

    PushImgCameraClickListener(GPushImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Gives a path like "<external>/Pictures/IMG_<millis>.jpg". The millisecond clock keeps
        // the names of separate taps apart.
        activity.photoPath = dir.getAbsolutePath() + "/IMG_" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(activity, ImagePickerProvider.getFileProviderName(activity),
                    new File(activity.photoPath));
        } else {
            uri = Uri.fromFile(new File(activity.photoPath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The result returns to the activity with request code 2, and photoPath tells it which
        // file was written.
        activity.startActivityForResult(intent, 2);
    }
}
