package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Uses ApiServiceFactory. For orders it uses the list-based queryOrdersByIds rather than
 * queryOrders.
 */
public class WaybillDetailsV2ApiImpl implements WaybillDetailsV2Api {

    @Override
    public d.a.j<BaseModel<WaybillDetailsBean>> queryWaybillDetails(int connId) {
        return ApiServiceFactory.getApiService().queryWaybillDetails(connId).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel<List<OrderBean>>> queryOrdersByIds(List<String> id, boolean multiFile) {
        return ApiServiceFactory.getApiService().queryOrdersByIds(id, multiFile).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }
}
