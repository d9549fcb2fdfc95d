/*
 * Contract for uploading multipart image parts, and for recording an image URL and a status
 * against an int order id.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface ShipmentApi extends IModel {

    io.reactivex.Observable<BaseModel> uploadShipments(List<okhttp3.MultipartBody.Part> images);

    io.reactivex.Observable<BaseModel> submitShipment(int orderId, String imgUrl, int status);
}
