/*
 * Implements SelfTestApi over ApiClient.getApi(). Each method forwards its arguments unchanged to
 * a service call with a different name; for example, the report goes to updateWaybillDetails.
 * Every returned Observable subscribes on the io scheduler and delivers on the Android main
 * thread, and the class holds no state.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class SelfTestApiImpl implements SelfTestApi {

    @Override
    public io.reactivex.Observable<BaseModel<SelfTestResultBean>> querySelfTestResult(String waybillNo, String versionName) {
        // waybillNo and versionName are passed in that order, and swapping them still compiles
        // because both are Strings.
        return ApiClient.getApi().runSelfTest(waybillNo, versionName).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<SelfTestBean>> querySelfTest(int waybillId) {
        // The int waybillId is the only input, and the inspection data comes back typed as
        // SelfTestBean.
        return ApiClient.getApi().getSelfInspection(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Arguments are forwarded in declared order. A swapped String or double pair still compiles.
     */
    @Override
    public io.reactivex.Observable<BaseModel> submitSelfTestReport(String dangerWaybillIds, String driverId, String driverName, String escortId, String escortName, String mainLicence, String mainVehicleId, String operation, String qualificationCertificate, String qualificationCertificateExpire, String remark, String rummager, int rummagerId, int systemInspectionResult, String vehicleExamination, String vehicleLoad, String vehicleSatellite, String vehicleTrajectory, String vehicleTransportCertificate, double latitude, double longitude) {
        // The result is an untyped BaseModel, so callers get no typed payload back from the report
        // submission.
        return ApiClient.getApi().updateWaybillDetails(dangerWaybillIds, driverId, driverName, escortId, escortName, mainLicence, mainVehicleId, operation, qualificationCertificate, qualificationCertificateExpire, remark, rummager, rummagerId, systemInspectionResult, vehicleExamination, vehicleLoad, vehicleSatellite, vehicleTrajectory, vehicleTransportCertificate, latitude, longitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
