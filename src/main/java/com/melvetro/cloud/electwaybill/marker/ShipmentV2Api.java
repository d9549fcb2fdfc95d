/*
 * Same shape as ShipmentApi, but the image record is keyed by an int waybill id instead of an
 * order id.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface ShipmentV2Api extends IModel {

    io.reactivex.Observable<BaseModel> uploadShipments(List<okhttp3.MultipartBody.Part> images);

    io.reactivex.Observable<BaseModel> submitShipment(int waybillId, String imgUrl, int status);
}
