/*
 * Has the same shape as SelfTestApi, except that the report's first argument is named
 * cityWaybillIds. Its implementation routes the calls through ApiServiceFactory instead of
 * ApiClient.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public interface SelfTestV2Api extends IModel {

    /**
     * Both arguments are Strings, so passing versionName first would still compile.
     */
    io.reactivex.Observable<BaseModel<SelfTestResultBean>> querySelfTestResult(String waybillNo, String versionName);

    io.reactivex.Observable<BaseModel<SelfTestBean>> querySelfTest(int waybillId);

    /**
     * Same order as SelfTestApi.
     */
    io.reactivex.Observable<BaseModel> submitSelfTestReport(String cityWaybillIds, String driverId, String driverName, String escortId, String escortName, String mainLicence, String mainVehicleId, String operation, String qualificationCertificate, String qualificationCertificateExpire, String remark, String rummager, int rummagerId, int systemInspectionResult, String vehicleExamination, String vehicleLoad, String vehicleSatellite, String vehicleTrajectory, String vehicleTransportCertificate, double latitude, double longitude);
}
