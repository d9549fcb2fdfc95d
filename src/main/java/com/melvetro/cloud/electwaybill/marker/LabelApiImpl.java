package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiClient;

public class LabelApiImpl implements LabelApi {

    @Override
    public d.a.j<e.P> queryLabel(String serviceId) {
        // No BaseModel wrapping here; the result type is passed through as returned.
        return ApiClient.getApi().queryLabel(serviceId).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

}
