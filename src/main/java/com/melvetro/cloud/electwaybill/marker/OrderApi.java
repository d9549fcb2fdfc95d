/*
 * Contract for fetching orders by a single id string with a split flag, and for posting an order's
 * status together with a latitude and longitude.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface OrderApi extends IModel {

    io.reactivex.Observable<BaseModel> submitLocation(String orderId, int status, double latitude, double longitude);

    io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrders(String orderIds, boolean split);
}
