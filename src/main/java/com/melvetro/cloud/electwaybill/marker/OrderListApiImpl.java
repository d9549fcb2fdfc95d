/*
 * Implements OrderListApi over ApiServiceFactory.getApiService() rather than ApiClient, passing
 * the id list and flag through unchanged. Each call subscribes on the io scheduler and delivers on
 * the Android main thread, and no state is kept between calls.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class OrderListApiImpl implements OrderListApi {

    @Override
    public io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrdersByIds(List<String> orderIds, boolean multiFile) {
        return ApiServiceFactory.getApiService().getOrdersByIds(orderIds, multiFile).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }

    @Override
    public io.reactivex.Observable<BaseModel> submitLocation(String orderId, int status, double latitude, double longitude) {
        // Uses the same argument order as OrderApiImpl.submitLocation, but the request is served
        // by the factory-provided service.
        return ApiServiceFactory.getApiService().updateOrderStatus(orderId, status, latitude, longitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }

}
