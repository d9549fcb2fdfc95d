/*
 * Sends userId and password unchanged to ApiClient's updatePassword. Unlike login, no encryption
 * is applied here. The result arrives on the main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class ReceiptApiImpl implements ReceiptApi {

    @Override
    public io.reactivex.Observable<BaseModel> updatePassword(int userId, String password) {
        return ApiClient.getApi().updatePassword(userId, password).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
