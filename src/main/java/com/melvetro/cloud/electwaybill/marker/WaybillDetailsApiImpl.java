/*
 * Forwards both calls to ApiClient's service. Details are fetched by waybill id, and orders go
 * through the same getOrdersByIds call that OrderApiImpl.queryOrders uses. Results subscribe on
 * the io scheduler and reach subscribers on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class WaybillDetailsApiImpl implements WaybillDetailsApi {

    @Override
    public io.reactivex.Observable<BaseModel<WaybillDetailsBean>> queryWaybillDetails(int waybillId) {
        // waybillId is passed unchanged, and the payload is typed as WaybillDetailsBean.
        return ApiClient.getApi().getWaybillDetails(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * orderIds is one String, not a list; queryOrdersByIds is the list form.
     */
    @Override
    public io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrders(String orderIds, boolean split) {
        return ApiClient.getApi().getOrdersByIds(orderIds, split).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
