package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface AirTableApi extends IModel {

    /**
     * Takes pkId where TableApi takes a uuid; both reach the same call.
     */
    io.reactivex.Observable<BaseModel<List<TableOrderBean>>> queryTableOrders(String pkId);

    io.reactivex.Observable<BaseModel<String>> queryTableText(int tableTemplId);

    io.reactivex.Observable<BaseModel<TableBean>> queryTable(int id);

    /**
     * Submits by connId only and returns an untyped BaseModel.
     */
    io.reactivex.Observable<BaseModel> submitTable(int connId);

    io.reactivex.Observable<BaseModel<AirTableBean>> queryAirTable();

}
