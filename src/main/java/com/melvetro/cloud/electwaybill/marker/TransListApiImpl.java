package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Uses ApiServiceFactory; TransListV2ApiImpl sends the same calls through ApiClient.
 */
public class TransListApiImpl implements TransListApi {

    @Override
    public io.reactivex.Observable<BaseModel<TransListBean>> queryTransList(int connId, int pageIndex, int operPattern, int operDocType) {
        return ApiServiceFactory.getApiService().getWaybillTraceList(connId, pageIndex, operPattern, operDocType).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitTransLocation(String connId, String rId, double latitude, double longitude) {
        return ApiServiceFactory.getApiService().updateWaybillState(connId, rId, latitude, longitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }
}
