/*
 * Fetches the file at fileUrl through ApiClient's downloadFile call. The request runs on the io
 * scheduler, and the raw body is delivered on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiClient;

public class LabelApiImpl implements LabelApi {

    @Override
    public io.reactivex.Observable<okhttp3.ResponseBody> queryLabel(String fileUrl) {
        return ApiClient.getApi().downloadFile(fileUrl).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
