/*
 * Implements AirTableApi by forwarding each call, with its arguments unchanged, to the service
 * returned by ApiClient.getApi(). The same scheduler pair wraps every result: the subscription,
 * and so the request, runs on the RxJava io scheduler, while results and errors reach subscribers
 * on the Android main thread, so views can be updated directly. No state is held, and every call
 * fetches the service from ApiClient again.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.AirTableBean;
import com.melvetro.cloud.electwaybill.bean.TableBean;
import com.melvetro.cloud.electwaybill.bean.TableOrderBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public class AirTableApiImpl implements AirTableApi {


    @Override
    public io.reactivex.Observable<BaseModel<List<TableOrderBean>>> queryTableOrders(String orderIds) {
        // This is the same getTableOrders call as TableApiImpl.queryTableOrders. Placing observeOn
        // before subscribeOn does not change where the subscription runs.
        return ApiClient.getApi().getTableOrders(orderIds).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<String>> queryTableText(int waybillId) {
        return ApiClient.getApi().createCodeImage(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<TableBean>> queryTable(int waybillId) {
        return ApiClient.getApi().getWaybillTable(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel> submitTable(int waybillId) {
        // Submitting the table maps to the updateEmptyWaybill call, with the waybill id as its
        // only argument.
        return ApiClient.getApi().updateEmptyWaybill(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<AirTableBean>> queryAirTable() {
        return ApiClient.getApi().getAirTable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

}
