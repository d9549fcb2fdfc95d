/*
 * Contract for a waybill's details keyed by an int id, and for orders looked up by one id string
 * with a split flag, as in OrderApi.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface WaybillDetailsApi extends IModel {

    io.reactivex.Observable<BaseModel<WaybillDetailsBean>> queryWaybillDetails(int waybillId);

    io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrders(String orderIds, boolean split);
}
