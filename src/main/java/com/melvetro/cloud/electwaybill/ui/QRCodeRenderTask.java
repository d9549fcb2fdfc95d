/*
 * Fills QRCodeActivity's result views once its data is ready. The subtitle comes from the waybill
 * number when waybillDetails is set, from check-dispatch texts when noWaybill is set, or from the
 * download prompt otherwise. The QR bitmap, 180 dp square, encodes the download URL with the
 * launcher icon as logo when noWaybill is set, and otherwise the waybill id with no logo.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.utils.AppUtils;

class QRCodeRenderTask implements Runnable {
    final QRCodeActivity activity;

    QRCodeRenderTask(QRCodeActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.showQrResult();
        // Waybill details take priority over noWaybill when choosing the subtitle.
        if (activity.waybillDetails != null) {
            activity.subtitleText.setText(activity.waybillDetails.getWaybillNo());
        } else if (activity.noWaybill) {
            activity.subtitleText.setText(activity.getResources().getString(R.string.check_dispatch));
            activity.messageText.setText(activity.getResources().getString(R.string.qr_message));
        } else {
            activity.subtitleText.setText(activity.getResources().getString(R.string.qr_download));
        }
        Bitmap bitmap;
        // The QR content is chosen by noWaybill alone, not by the same order used for the
        // subtitle.
        if (activity.noWaybill) {
            bitmap = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(QRCodeActivity.downloadUrl, AppUtils.dp2px(activity, 180.0F), AppUtils.dp2px(activity, 180.0F),
                    BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
        } else {
            bitmap = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode("" + activity.waybillDetails.getId(), AppUtils.dp2px(activity, 180.0F), AppUtils.dp2px(activity, 180.0F), null);
        }
        activity.resultImage.setImageBitmap(bitmap);
    }
}
