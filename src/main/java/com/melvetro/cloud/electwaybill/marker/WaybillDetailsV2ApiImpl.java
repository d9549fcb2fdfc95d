/*
 * Serves both calls from ApiServiceFactory's service rather than ApiClient. The id list and the
 * multiFile flag pass to getOrdersByIds unchanged, as in OrderListApiImpl. Each Observable
 * subscribes on io and delivers on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class WaybillDetailsV2ApiImpl implements WaybillDetailsV2Api {

    @Override
    public io.reactivex.Observable<BaseModel<WaybillDetailsBean>> queryWaybillDetails(int waybillId) {
        return ApiServiceFactory.getApiService().getWaybillDetails(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrdersByIds(List<String> orderIds, boolean multiFile) {
        // The List is forwarded as given, even when empty, and is not joined into a String here.
        return ApiServiceFactory.getApiService().getOrdersByIds(orderIds, multiFile).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
