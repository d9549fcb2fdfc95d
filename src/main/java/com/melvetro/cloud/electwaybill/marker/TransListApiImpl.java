/*
 * Serves both calls from ApiServiceFactory's service. The list comes from getWaybillTraceList,
 * with the page number and size passed as given, and the operation update goes through
 * updateWaybillState. Each Observable subscribes on io and delivers on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TransListBean;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class TransListApiImpl implements TransListApi {

    @Override
    public io.reactivex.Observable<BaseModel<TransListBean>> queryTransList(int moduleId, int waybillState, int pageNo, int pageSize) {
        return ApiServiceFactory.getApiService().getWaybillTraceList(moduleId, waybillState, pageNo, pageSize).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitTransLocation(String waybillIds, String operation, double latitude, double longitude) {
        // Latitude comes before longitude, matching the interface, and swapping the two doubles
        // still compiles.
        return ApiServiceFactory.getApiService().updateWaybillState(waybillIds, operation, latitude, longitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }
}
