package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.OrderBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class OrderApiImpl implements OrderApi {

    /**
     * Goes through ApiClient, while OrderListApiImpl sends its submitLocation through
     * ApiServiceFactory.
     */
    @Override
    public d.a.j<BaseModel<List<OrderBean>>> queryOrders(String ids, boolean split) {
        return ApiClient.getApi().queryOrders(ids, split).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel> submitLocation(String id, int type, double latitude, double longitude) {
        return ApiClient.getApi().submitLocation(id, type, latitude, longitude).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }
}
