package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface SelfTestV2Api extends IModel {

    io.reactivex.Observable<BaseModel<SelfTestResultBean>> querySelfTestResult(String selfCheckCode, String airport);

    io.reactivex.Observable<BaseModel<SelfTestBean>> querySelfTest(int id);

    /**
     * Same order as SelfTestApi, but the eighteenth argument is tripFlight where that one has
     * time. Longitude still precedes latitude.
     */
    io.reactivex.Observable<BaseModel> submitSelfTestReport(String pkId, String serviceId, String checkKind, String tableType, String startDate, String serviceUserCode, String selfCheckCode, String airportCode, String terminalCode, String airportName, String serviceUserName, String flightNo, int result, int operResult, String picUrl, String processInfo, String airline, String tripFlight, String airport, double longitude, double latitude);
}
