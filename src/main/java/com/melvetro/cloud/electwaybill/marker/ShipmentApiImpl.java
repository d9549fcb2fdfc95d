package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Same two calls as ShipmentV2ApiImpl, but sent through ApiClient instead of ApiServiceFactory.
 */
public class ShipmentApiImpl implements ShipmentApi {

    @Override
    public d.a.j<BaseModel> uploadShipments(List<e.D.b_2> pkInfos) {
        return ApiClient.getApi().uploadShipments(pkInfos).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel> submitShipment(int flowNo, String operNo, int taskId) {
        return ApiClient.getApi().submitShipment(flowNo, operNo, taskId).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }
}
