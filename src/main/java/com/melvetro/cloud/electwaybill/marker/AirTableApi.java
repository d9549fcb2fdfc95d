/*
 * Declares the air-table model: orders fetched by one id string, text and table fetches keyed by
 * an int waybill id, a submit keyed by the same id, and an unkeyed air-table fetch. Each call
 * returns an RxJava Observable of a BaseModel wrapper.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface AirTableApi extends IModel {

    /**
     * Reaches the same call as TableApi.queryTableOrders.
     */
    io.reactivex.Observable<BaseModel<List<TableOrderBean>>> queryTableOrders(String orderIds);

    io.reactivex.Observable<BaseModel<String>> queryTableText(int waybillId);

    io.reactivex.Observable<BaseModel<TableBean>> queryTable(int waybillId);

    /**
     * Submits by waybillId only and returns an untyped BaseModel.
     */
    io.reactivex.Observable<BaseModel> submitTable(int waybillId);

    io.reactivex.Observable<BaseModel<AirTableBean>> queryAirTable();

}
