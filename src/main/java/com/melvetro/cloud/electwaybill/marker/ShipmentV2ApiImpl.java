package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Uses ApiServiceFactory; ShipmentApiImpl sends identical arguments through ApiClient.
 */
public class ShipmentV2ApiImpl implements ShipmentV2Api {

    @Override
    public d.a.j<BaseModel> uploadShipments(List<e.D.b_2> pkInTasks) {
        // The list is forwarded as given, with no empty check here.
        return ApiServiceFactory.getApiService().uploadShipments(pkInTasks).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel> submitShipment(int flowNo, String operNo, int taskId) {
        return ApiServiceFactory.getApiService().submitShipment(flowNo, operNo, taskId).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

}
