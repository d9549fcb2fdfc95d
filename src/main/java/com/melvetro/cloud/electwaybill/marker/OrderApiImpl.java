/*
 * Forwards both order calls to ApiClient's service, passing the arguments in declared order. Each
 * Observable subscribes on the io scheduler and emits on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class OrderApiImpl implements OrderApi {

    @Override
    public io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrders(String orderIds, boolean split) {
        return ApiClient.getApi().getOrdersByIds(orderIds, split).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitLocation(String orderId, int status, double latitude, double longitude) {
        // submitLocation maps to updateOrderStatus. Latitude comes before longitude here, and
        // swapping the two doubles still compiles.
        return ApiClient.getApi().updateOrderStatus(orderId, status, latitude, longitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
