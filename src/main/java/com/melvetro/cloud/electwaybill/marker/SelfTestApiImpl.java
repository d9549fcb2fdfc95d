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
    public d.a.j<BaseModel<SelfTestResultBean>> querySelfTestResult(String selfCheckCode, String airport) {
        return ApiClient.getApi().querySelfTestResult(selfCheckCode, airport).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    @Override
    public d.a.j<BaseModel<SelfTestBean>> querySelfTest(int id) {
        return ApiClient.getApi().querySelfTest(id).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }

    /**
     * Arguments are forwarded in declared order. longitude precedes latitude here, unlike
     * submitLocation and submitTransLocation. A swapped String or double pair still compiles.
     */
    @Override
    public d.a.j<BaseModel> submitSelfTestReport(String pkId, String serviceId, String checkKind, String tableType, String startDate, String serviceUserCode, String selfCheckCode, String airportCode, String terminalCode, String airportName, String serviceUserName, String flightNo, int result, int operResult, String picUrl, String processInfo, String airline, String time, String airport, double longitude, double latitude) {
        return ApiClient.getApi().submitSelfTestReport(pkId, serviceId, checkKind, tableType, startDate, serviceUserCode, selfCheckCode, airportCode, terminalCode, airportName, serviceUserName, flightNo, result, operResult, picUrl, processInfo, airline, time, airport, longitude, latitude).a(d.a.a.b.b_2.a()).b(d.a.h.a_2.b());
    }
}
