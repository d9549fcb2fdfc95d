package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Goes through ApiClient; SelfTestV2ApiImpl sends the same three calls through ApiServiceFactory.
 */
public class SelfTestApiImpl implements SelfTestApi {

    @Override
    public io.reactivex.Observable<BaseModel<SelfTestResultBean>> querySelfTestResult(String selfCheckCode, String airport) {
        return ApiClient.getApi().runSelfTest(selfCheckCode, airport).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<SelfTestBean>> querySelfTest(int id) {
        return ApiClient.getApi().getSelfInspection(id).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Arguments are forwarded in declared order. longitude precedes latitude here, unlike
     * submitLocation and submitTransLocation. A swapped String or double pair still compiles.
     */
    @Override
    public io.reactivex.Observable<BaseModel> submitSelfTestReport(String pkId, String serviceId, String checkKind, String tableType, String startDate, String serviceUserCode, String selfCheckCode, String airportCode, String terminalCode, String airportName, String serviceUserName, String flightNo, int result, int operResult, String picUrl, String processInfo, String airline, String time, String airport, double longitude, double latitude) {
        return ApiClient.getApi().updateWaybillDetails(pkId, serviceId, checkKind, tableType, startDate, serviceUserCode, selfCheckCode, airportCode, terminalCode, airportName, serviceUserName, flightNo, result, operResult, picUrl, processInfo, airline, time, airport, longitude, latitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
