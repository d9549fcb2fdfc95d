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
    d.a.j<BaseModel<List<TableOrderBean>>> queryTableOrders(String pkId);

    d.a.j<BaseModel<String>> queryTableText(int tableTemplId);

    d.a.j<BaseModel<TableBean>> queryTable(int id);

    /**
     * Submits by connId only and returns an untyped BaseModel.
     */
    d.a.j<BaseModel> submitTable(int connId);

    d.a.j<BaseModel<AirTableBean>> queryAirTable();

}
