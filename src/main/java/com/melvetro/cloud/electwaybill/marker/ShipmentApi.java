package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface ShipmentApi extends IModel {

    /**
     * The whole list goes out in one call, with elements passed as given.
     */
    d.a.j<BaseModel> uploadShipments(List<e.D.b_2> list);

    d.a.j<BaseModel> submitShipment(int flowNo, String operNo, int taskId);
}
