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
    public d.a.j<BaseModel<WaybillDetailsBean>> queryWaybillDetails(int connId) {
        return ApiClient.getApi().queryWaybillDetails(connId).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    /**
     * operDocIds is one String, not a list; queryOrdersByIds is the list form.
     */
    @Override
    public d.a.j<BaseModel<List<OrderBean>>> queryOrders(String operDocIds, boolean split) {
        return ApiClient.getApi().queryOrders(operDocIds, split).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }
}
