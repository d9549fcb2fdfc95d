package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Same signatures as ShipmentApi; only the client used by the implementation differs.
 */
public interface ShipmentV2Api extends IModel {

    d.a.j<BaseModel> uploadShipments(List<e.D.b_2> list);

    d.a.j<BaseModel> submitShipment(int flowNo, String operNo, int taskId);
}
