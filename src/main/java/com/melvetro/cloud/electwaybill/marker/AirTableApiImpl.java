package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Every call goes through ApiClient. The first three duplicate TableApiImpl exactly, so a change
 * to one should be mirrored in the other.
 */
public class AirTableApiImpl implements AirTableApi {


    @Override
    public d.a.j<BaseModel<List<TableOrderBean>>> queryTableOrders(String pkId) {
        return ApiClient.getApi().queryTableOrders(pkId).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel<String>> queryTableText(int tableTemplId) {
        return ApiClient.getApi().queryTableText(tableTemplId).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel<TableBean>> queryTable(int id) {
        return ApiClient.getApi().queryTable(id).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel> submitTable(int connId) {
        return ApiClient.getApi().submitTable(connId).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel<AirTableBean>> queryAirTable() {
        return ApiClient.getApi().queryAirTable().a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

}
