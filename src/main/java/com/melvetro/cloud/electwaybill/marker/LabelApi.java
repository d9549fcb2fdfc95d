/*
 * Contract for downloading a file by its URL as a raw OkHttp response body.
 */
package com.melvetro.cloud.electwaybill.marker;

public interface LabelApi extends IModel {

    io.reactivex.Observable<okhttp3.ResponseBody> queryLabel(String fileUrl);

}
