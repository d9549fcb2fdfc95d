package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Same three queries as AirTableApi, which adds submitTable and queryAirTable.
 */
public interface TableApi extends IModel {

    d.a.j<BaseModel<List<TableOrderBean>>> queryTableOrders(String uuid);

    d.a.j<BaseModel<String>> queryTableText(int tableTemplId);

    d.a.j<BaseModel<TableBean>> queryTable(int id);

}
