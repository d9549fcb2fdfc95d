/*
 * Uploads an image, then submits a shipment record with image URLs and a status, reporting through
 * a ModelResultView. Both methods show a toast when offline and the loading indicator otherwise.
 * The upload reply goes to ListCallback with the full image list, and the submit reply goes to
 * ConfirmCallback. releaseDisposables cancels whichever of the two handles has been set.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.ModelResultView;
import com.melvetro.cloud.electwaybill.marker.ShipmentV2Api;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传资料
 *
 */

public class UploadPresenter2 extends BasePresenter<ShipmentV2Api, ModelResultView> {
    Disposable uploadDisposable;
    Disposable submitDisposable;

    public void uploadImages(Activity activity, boolean connected, List<String> images) {
        if (!connected) {
            getView().showToast("网络中断，请检查网络是否连接");
        } else if (images.size() <= 0) {
            getView().showToast("请选择图片后再上传");
        } else {
            // Only the first path is sent, even when the list holds several, and the file is not
            // checked for existence.
            File imgFile = new File(images.get(0));
            getView().showLoading(true);

            // 创建 RequestBody , 用于封装请求RequestBody
            MultipartBody.Builder builder = new MultipartBody.Builder();
            // 设置表单
            builder.setType(MultipartBody.FORM);
            // 对文件进行封装
            RequestBody body = RequestBody
                    .create(MediaType.parse("multipart/form-data"), new File(images.get(0)));
            // The part is named "file" and keeps the local file name, e.g. /x/a.jpg is sent as
            // a.jpg.
            builder.addFormDataPart("file", imgFile.getName(), body);
            // 返回MultipartBody对象
            MultipartBody requestBody = builder.build();
            // Only the parts list of the built body is passed on to the upload call.
            model.uploadShipments(requestBody.parts())
                    .subscribe(new ListCallback(this, activity, images));
        }
    }

    public void submitRecord(Activity activity, boolean connected, int waybillId, String imageUrls, int status) {
        if (!connected) {
            getView().showToast("网络中断，请检查网络是否连接");
        } else {
            getView().showLoading(true);
            model.submitShipment(waybillId, imageUrls, status)
                    .subscribe(new ConfirmCallback(this, activity));
        }
    }

    @Override
    public void releaseDisposables() {
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        if (submitDisposable != null && !submitDisposable.isDisposed()) {
            submitDisposable.dispose();
        }
    }

}
