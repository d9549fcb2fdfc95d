/*
 * Implements SelfTestV2Api by forwarding each method's arguments unchanged to the service from
 * ApiServiceFactory.getApiService(). The endpoint names match those that SelfTestApiImpl calls on
 * ApiClient, so the two classes differ in the service object used and in the name of the report's
 * first parameter. Every returned Observable subscribes on the io scheduler and emits on the
 * Android main thread, and nothing is cached between calls.
 */
package com.melvetro.cloud.electwaybill.marker;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;
import com.melvetro.cloud.electwaybill.request.ApiServiceFactory;
import com.melvetro.cloud.electwaybill.request.BaseModel;

public class SelfTestV2ApiImpl implements SelfTestV2Api {

    @Override
    public io.reactivex.Observable<BaseModel<SelfTestResultBean>> querySelfTestResult(String waybillNo, String versionName) {
        // runSelfTest receives waybillNo and then versionName, the same order as in the interface.
        return ApiServiceFactory.getApiService().runSelfTest(waybillNo, versionName).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public io.reactivex.Observable<BaseModel<SelfTestBean>> querySelfTest(int waybillId) {
        // The int waybillId is the only argument, and the payload is typed as SelfTestBean.
        return ApiServiceFactory.getApiService().getSelfInspection(waybillId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * All twenty-one arguments are forwarded in declared order.
     * Adjacent Strings or the two doubles can be swapped without a compile error, so match the
     * signature.
     */
    @Override
    public io.reactivex.Observable<BaseModel> submitSelfTestReport(String cityWaybillIds, String driverId, String driverName, String escortId, String escortName, String mainLicence, String mainVehicleId, String operation, String qualificationCertificate, String qualificationCertificateExpire, String remark, String rummager, int rummagerId, int systemInspectionResult, String vehicleExamination, String vehicleLoad, String vehicleSatellite, String vehicleTrajectory, String vehicleTransportCertificate, double latitude, double longitude) {
        // cityWaybillIds fills the slot that SelfTestApiImpl fills with dangerWaybillIds.
        return ApiServiceFactory.getApiService().updateWaybillDetails(cityWaybillIds, driverId, driverName, escortId, escortName, mainLicence, mainVehicleId, operation, qualificationCertificate, qualificationCertificateExpire, remark, rummager, rummagerId, systemInspectionResult, vehicleExamination, vehicleLoad, vehicleSatellite, vehicleTrajectory, vehicleTransportCertificate, latitude, longitude).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
