package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

/**
 * Uses ApiServiceFactory for all three calls; SelfTestApiImpl uses ApiClient for the same ones.
 */
public class SelfTestV2ApiImpl implements SelfTestV2Api {

    @Override
    public io.reactivex.Observable<BaseModel<SelfTestResultBean>> querySelfTestResult(String selfCheckCode, String airport) {
        return ApiServiceFactory.getApiService().runSelfTest(selfCheckCode, airport).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<SelfTestBean>> querySelfTest(int id) {
        return ApiServiceFactory.getApiService().getSelfInspection(id).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * All twenty-one arguments are forwarded in declared order, tripFlight in eighteenth place.
     * Adjacent Strings or the two doubles can be swapped without a compile error, so match the
     * signature.
     */
    @Override
    public io.reactivex.Observable<BaseModel> submitSelfTestReport(String pkId, String serviceId, String checkKind, String tableType, String startDate, String serviceUserCode, String selfCheckCode, String airportCode, String terminalCode, String airportName, String serviceUserName, String flightNo, int result, int operResult, String picUrl, String processInfo, String airline, String tripFlight, String airport, double longitude, double latitude) {
        return ApiServiceFactory.getApiService().updateWaybillDetails(pkId, serviceId, checkKind, tableType, startDate, serviceUserCode, selfCheckCode, airportCode, terminalCode, airportName, serviceUserName, flightNo, result, operResult, picUrl, processInfo, airline, tripFlight, airport, longitude, latitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
