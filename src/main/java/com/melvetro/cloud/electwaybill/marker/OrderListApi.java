/*
 * Order contract in which the ids arrive as a List of Strings with a multiFile flag, plus the same
 * status-and-position update as OrderApi.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface OrderListApi extends IModel {

    io.reactivex.Observable<BaseModel<List<OrderBean>>> queryOrdersByIds(List<String> orderIds, boolean multiFile);

    /**
     * orderId is a single String here; latitude comes before longitude.
     */
    io.reactivex.Observable<BaseModel> submitLocation(String orderId, int status, double latitude, double longitude);
}
