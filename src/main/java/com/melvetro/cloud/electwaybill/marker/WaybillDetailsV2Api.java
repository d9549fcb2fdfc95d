/*
 * Has the same details call as WaybillDetailsApi, but orders are requested with a List of ids and
 * a multiFile flag, matching OrderListApi rather than OrderApi.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface WaybillDetailsV2Api extends IModel {

    io.reactivex.Observable<BaseModel<WaybillDetailsBean>> queryWaybillDetails(int waybillId);

    /**
     * orderIds is a List here, unlike the String form in WaybillDetailsApi.
     */
    io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrdersByIds(List<String> orderIds, boolean multiFile);
}
