/*
 * Uses ApiServiceFactory's service. Image parts go to uploadPhotos, and the image URL and status
 * are recorded through uploadWaybillImage, keyed by waybill id. Results subscribe on io and arrive
 * on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class ShipmentV2ApiImpl implements ShipmentV2Api {

    @Override
    public io.reactivex.Observable<BaseModel> uploadShipments(List<okhttp3.MultipartBody.Part> images) {
        return ApiServiceFactory.getApiService().uploadPhotos(images).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitShipment(int waybillId, String imgUrl, int status) {
        // This differs from ShipmentApiImpl, which records against an order id through
        // uploadOrderImage on ApiClient.
        return ApiServiceFactory.getApiService().uploadWaybillImage(waybillId, imgUrl, status).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
