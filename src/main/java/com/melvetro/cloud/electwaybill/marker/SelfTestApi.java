package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface SelfTestApi extends IModel {

    io.reactivex.Observable<BaseModel<SelfTestResultBean>> querySelfTestResult(String selfCheckCode, String airport);

    io.reactivex.Observable<BaseModel<SelfTestBean>> querySelfTest(int id);

    /**
     * There are twenty-one positional arguments, and adjacent Strings accept any order, so callers
     * must follow this signature exactly. Longitude comes before latitude, the reverse of the
     * location calls.
     */
    io.reactivex.Observable<BaseModel> submitSelfTestReport(String pkId, String serviceId, String checkKind, String tableType, String startDate, String serviceUserCode, String selfCheckCode, String airportCode, String terminalCode, String airportName, String serviceUserName, String flightNo, int result, int operResult, String picUrl, String processInfo, String airline, String time, String airport, double longitude, double latitude);

}
