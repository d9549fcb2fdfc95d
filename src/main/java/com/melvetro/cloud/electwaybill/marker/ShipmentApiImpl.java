/*
 * Sends image parts through ApiClient's uploadPhotos, and records an order's image URL and status
 * through uploadOrderImage. Both calls subscribe on the io scheduler and emit on the Android main
 * thread, and neither keeps state.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class ShipmentApiImpl implements ShipmentApi {

    @Override
    public io.reactivex.Observable<BaseModel> uploadShipments(List<okhttp3.MultipartBody.Part> images) {
        // The list is forwarded as given; an empty list is passed on without any check.
        return ApiClient.getApi().uploadPhotos(images).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitShipment(int orderId, String imgUrl, int status) {
        return ApiClient.getApi().uploadOrderImage(orderId, imgUrl, status).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
