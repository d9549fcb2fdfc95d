/*
 * Contract for table data: orders looked up by one id string, and text and table payloads each
 * keyed by an int waybill id. AirTableApi declares these three calls as well.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface TableApi extends IModel {

    io.reactivex.Observable<BaseModel<List<TableOrderBean>>> queryTableOrders(String orderIds);

    io.reactivex.Observable<BaseModel<String>> queryTableText(int waybillId);

    io.reactivex.Observable<BaseModel<TableBean>> queryTable(int waybillId);

}
