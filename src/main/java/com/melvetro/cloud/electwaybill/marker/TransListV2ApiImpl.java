package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Uses ApiClient; TransListApiImpl sends the same calls through ApiServiceFactory.
 */
public class TransListV2ApiImpl implements TransListV2Api {

    @Override
    public io.reactivex.Observable<BaseModel<TransListBean>> queryTransList(int connId, int pageIndex, int operPattern, int operDocType) {
        return ApiClient.getApi().getWaybillTraceList(connId, pageIndex, operPattern, operDocType).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitTransLocation(String connId, String rId, double latitude, double longitude) {
        return ApiClient.getApi().updateWaybillState(connId, rId, latitude, longitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }
}
