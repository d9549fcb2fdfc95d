/*
 * Drives the vehicle self-check screen. It loads a check by waybill id, loads a check result by
 * waybill number and app version, and submits a report together with the device's stored latitude
 * and longitude. Each request checks availability first, shows a loading state, and subscribes an
 * observer built with this presenter. The three package-private Disposable fields are cancelled
 * together in releaseDisposables when the view detaches.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.marker.SelfTestApi;
import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.ApkInstaller;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;
import com.melvetro.cloud.electwaybill.listener.SelfTestDetailView;

import io.reactivex.disposables.Disposable;

/**
 * Presenter layer -- 自检业务逻辑处理
 */
public class SelfCheckPresenter extends BasePresenter<SelfTestApi, SelfTestDetailView> {

    /**
     * Package-private so observers in this package can assign them. Only releaseDisposables reads
     * them here.
     */
    Disposable loadDisposable, submitDisposable, searchDisposable;

    @Override
    public void releaseDisposables() {
        // Each handle is skipped when it is null or already disposed, so detaching before any
        // request is safe.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (submitDisposable != null && !submitDisposable.isDisposed()) {
            submitDisposable.dispose();
        }
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    /**
     * Offline, the load failure is shown and nothing is loaded. Otherwise the loading state is
     * shown before the query for this waybill id.
     */
    public void loadSelfTest(Activity activity, boolean available, int waybillId) {
        if (!available) {
            getView().showLoadFailed();
            return;
        }
        // The loading state is shown only after the availability check, so an offline call never
        // shows a spinner.
        getView().showLoading(true);
        model.querySelfTest(waybillId).subscribe(new SelfTestObserver(this, activity));
    }

    /**
     * Same offline path as loadSelfTest: showLoadFailed and no request.
     */
    public void loadSelfTestResult(Activity activity, boolean available, String waybillNo) {
        if (!available) {
            getView().showLoadFailed();
            return;
        }
        getView().showLoading(true);
        // The query sends the waybill number together with the app's version name.
        model.querySelfTestResult(waybillNo, ApkInstaller.getVersionName(activity)).subscribe(new SelfTestResultObserver(this, activity));
    }

    // 提交自检结果
    public void submitSelfCheck(Activity activity, boolean available, boolean testMode, String waybillIds, String driverId,
                                String driverName, String escortId, String escortName, String mainLicence,
                                String mainVehicleId, String operation, String qualificationCertificate, String qualificationCertificateExpire, String remark,
                                String rummager, int rummagerId, int systemInspectionResult, String vehicleExamination, String vehicleLoad, String vehicleSatellite,
                                String vehicleTrajectory, String vehicleTransportCertificate) {
        // Operation "4" gives the passed text and any other operation gives the rejected text. This
        // runs before the network check, so operation must be non-null even offline.
        String resultText = operation.equals("4") ? "自检通过" : "自检驳回成功";
        // Offline, a toast is shown instead of the load-failed state used by the two load methods,
        // so the form stays on screen.
        if (!available) {
            getView().showToast("网络中断，请检查网络是否连接");
            return;
        }
        // 获取本机最新位置信息
        String latitude = (String) SharedPreferencesHelper
                .getValue(MyApplication.getInstance(), "latitude", "-1");
        String longitude = (String) SharedPreferencesHelper
                .getValue(MyApplication.getInstance(), "longitude", "-1");
        // Missing coordinates default to "-1", giving -1.0. A stored value that is not a number
        // would make parseDouble throw before any request is sent.
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        // The submit uses its own loading indicator, showSubmitLoading, rather than showLoading.
        getView().showSubmitLoading(true);
        // operation and resultText go to SubmitObserver so the reply can be reported with the text
        // chosen above.
        model.submitSelfTestReport(waybillIds, driverId, driverName, escortId, escortName, mainLicence,
                mainVehicleId, operation, qualificationCertificate, qualificationCertificateExpire, remark, rummager, rummagerId, systemInspectionResult, vehicleExamination, vehicleLoad, vehicleSatellite, vehicleTrajectory, vehicleTransportCertificate,
                lat, lon).subscribe(new SubmitObserver(this, activity, operation, resultText));
    }
}
