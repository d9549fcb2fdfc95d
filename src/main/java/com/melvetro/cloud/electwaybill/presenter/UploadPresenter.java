/*
 * Uploads a shipment image and submits a shipment status for a ResultView. uploadImages builds a
 * multipart form from the first selected path and subscribes an UploadObserver. updateStatus
 * subscribes an UploadOrderObserver. releaseDisposables disposes their handles, uploadDisposable
 * and statusDisposable, when still live.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.ResultView;
import com.melvetro.cloud.electwaybill.marker.ShipmentApi;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

public class UploadPresenter extends BasePresenter<ShipmentApi, ResultView> {

    Disposable uploadDisposable;
    Disposable statusDisposable;

    @Override
    public void releaseDisposables() {

        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        if (statusDisposable != null && !statusDisposable.isDisposed()) {
            statusDisposable.dispose();
        }
    }

    public void uploadImages(Activity activity, boolean networkAvailable, List<String> filesPath) {

        if (!networkAvailable) {
            getView().showToast("网络中断，请检查网络是否连接");
            return;
        }

        // filesPath must not be null, and an empty list stops here.
        if (filesPath.size() <= 0) {
            getView().showToast("请选择图片后再上传");
            return;
        }

        //创建参数
        File file = new File(filesPath.get(0));
        getView().showLoading(true);
        // Only the first path is uploaded. With ["a.jpg", "b.jpg"], only a.jpg is sent, as form
        // part "file" named a.jpg, yet the whole list is handed to UploadObserver.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // The part's content type is always multipart/form-data, whatever the image format.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filesPath.get(0)));
        builder.addFormDataPart("file", file.getName(), imageBody);
        //创建参数
        List<MultipartBody.Part> parts = builder.build().parts();
        //参数上传
        model.uploadShipments(parts).subscribe(new UploadObserver(this, activity, filesPath));
    }

    public void updateStatus(Activity activity, boolean networkAvailable, int orderId, String imageUrls, int status) {

        if (!networkAvailable) {
            getView().showToast("网络中断，请检查网络是否连接");
            return;
        }
        //开始请求
        getView().showLoading(true);
        // orderId, imageUrls and status go to submitShipment unchanged.
        model.submitShipment(orderId, imageUrls, status).subscribe(new UploadOrderObserver(this, activity));
    }
}
