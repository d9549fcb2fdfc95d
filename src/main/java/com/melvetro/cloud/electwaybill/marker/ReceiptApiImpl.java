package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class ReceiptApiImpl implements ReceiptApi {

    @Override
    public io.reactivex.Observable<BaseModel> queryReceipt(int id, String token) {
        // Parameter names differ from the interface, but the order is the same: id carries type
        // and token carries connId.
        return ApiClient.getApi().updatePassword(id, token).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
