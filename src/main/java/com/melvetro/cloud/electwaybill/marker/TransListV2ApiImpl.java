/*
 * Mirrors TransListApiImpl but takes its service from ApiClient.getApi(). It calls the same
 * getWaybillTraceList and updateWaybillState endpoints with unchanged arguments, and results
 * subscribe on io and arrive on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class TransListV2ApiImpl implements TransListV2Api {

    @Override
    public io.reactivex.Observable<BaseModel<TransListBean>> queryTransList(int moduleId, int waybillState, int pageNo, int pageSize) {
        return ApiClient.getApi().getWaybillTraceList(moduleId, waybillState, pageNo, pageSize).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitTransLocation(String waybillIds, String operation, double latitude, double longitude) {
        // waybillIds and operation are both Strings, so their order must match the signature; the
        // compiler would not catch a swap.
        return ApiClient.getApi().updateWaybillState(waybillIds, operation, latitude, longitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }
}
