/*
 * Forwards the three table calls, with unchanged arguments, to ApiClient's service, using the same
 * endpoints as the matching AirTableApiImpl methods. Each Observable runs its subscription on the
 * io scheduler and delivers results on the Android main thread.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class TableApiImpl implements TableApi {

    @Override
    public io.reactivex.Observable<BaseModel<List<TableOrderBean>>> queryTableOrders(String orderIds) {
        // orderIds is passed through as a single String, without being split or checked.
        return ApiClient.getApi().getTableOrders(orderIds).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<String>> queryTableText(int waybillId) {
        // waybillId is the only key; the text comes back inside BaseModel.
        return ApiClient.getApi().createCodeImage(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<TableBean>> queryTable(int waybillId) {
        // Makes the same getWaybillTable call as AirTableApiImpl.queryTable.
        return ApiClient.getApi().getWaybillTable(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
