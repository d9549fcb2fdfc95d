package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.RouteOP;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class RouteApiImpl implements RouteApi {

    @Override
    public d.a.j<BaseModel<RouteOP>> getRoute(int id) {
        // Parameter is named id here but carries the interface's connId.
        return ApiClient.getApi().getRoute(id)
                .a(d.a.a.b.b_2.a())
                .b(d.a.h.a_2.b());
    }

}
