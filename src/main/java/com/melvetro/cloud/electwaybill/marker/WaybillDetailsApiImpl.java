package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Uses ApiClient. The V2 version uses ApiServiceFactory and looks orders up by a list of ids.
 */
public class WaybillDetailsApiImpl implements WaybillDetailsApi {

    @Override
    public io.reactivex.Observable<BaseModel<WaybillDetailsBean>> queryWaybillDetails(int connId) {
        return ApiClient.getApi().getWaybillDetails(connId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * operDocIds is one String, not a list; queryOrdersByIds is the list form.
     */
    @Override
    public io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrders(String operDocIds, boolean split) {
        return ApiClient.getApi().getOrdersByIds(operDocIds, split).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
