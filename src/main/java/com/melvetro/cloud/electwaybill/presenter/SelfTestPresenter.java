/*
 * Runs three self-test requests: loading the check data for a waybill, loading its result, and
 * submitting the check report. Each reply goes to its own observer, which reports to a
 * SelfTestView. Each observer stores its subscription in one of this presenter's disposable fields
 * when it starts, and releaseDisposables cancels whichever are still live. The load methods show
 * the load failure when offline and the loading indicator otherwise; submitting shows a toast when
 * offline and a separate submitting dialog when online.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.SelfTestView;
import com.melvetro.cloud.electwaybill.marker.SelfTestV2Api;
import com.melvetro.cloud.electwaybill.ui.MyApplication;
import com.melvetro.cloud.electwaybill.utils.ApkInstaller;
import com.melvetro.cloud.electwaybill.utils.SharedPreferencesHelper;

import io.reactivex.disposables.Disposable;

/**
 * 自检管理
 *
 */

public class SelfTestPresenter extends BasePresenter<SelfTestV2Api, SelfTestView> {

    /**
     * Set by SelfTestObserver2, SelfTestResultObserver2 and SubmitObserver2 respectively; each
     * holds only the most recent request of its kind.
     */
    Disposable infoDisposable, resultDisposable, submitDisposable;

    /**
     * When offline, the load failure is shown and nothing is loaded.
     */
    public void loadSelfTest(Activity activity, boolean connected, int waybillId) {
        if (!connected) {
            getView().showLoadFailed();
        } else {
            getView().showLoading(true);
            model.querySelfTest(waybillId)
                    .subscribe(new SelfTestObserver2(this, activity));
        }
    }

    /**
     * Mirrors loadSelfTest but queries by waybill number, and the reply goes to
     * SelfTestResultObserver2.
     */
    public void loadSelfTestResult(Activity activity, boolean connected, String waybillNo) {
        if (!connected) {
            getView().showLoadFailed();
        } else {
            getView().showLoading(true);
            // The app's version name is sent along with waybillNo.
            model.querySelfTestResult(waybillNo, ApkInstaller.getVersionName(activity))
                    .subscribe(new SelfTestResultObserver2(this, activity));
        }
    }

    public void submitSelfTest(Activity activity, boolean connected, String waybillIds, String driverId,
                               String driverName, String escortId, String escortName, String mainLicence, String mainVehicleId, String operation,
                               String qualificationCertificate, String qualificationCertificateExpire, String remark, String rummager, int rummagerId, int systemInspectionResult,
                               String vehicleExamination, String vehicleLoad, String vehicleSatellite, String vehicleTrajectory, String vehicleTransportCertificate) {
        // operation "4" maps to the pass label and any other value to the rejection label.
        // operation must not be null. This runs before the connectivity check.
        String result = operation.equals("4") ? "自检通过" : "自检驳回成功";
        // When offline, submission only shows a toast; no dialog is shown, so none needs
        // dismissing.
        if (!connected) {
            getView().showToast("网络中断，请检查网络是否连接");
        } else {
            // Coordinates come from shared preferences as strings; a missing entry falls back to
            // "-1", which parses to -1.0. A stored value that is not a number makes parseDouble
            // throw before any request is sent.
            double latitude = Double.parseDouble((String) SharedPreferencesHelper.getValue(MyApplication.getInstance(), "latitude", "-1"));
            double longitude = Double.parseDouble((String) SharedPreferencesHelper.getValue(MyApplication.getInstance(), "longitude", "-1"));
            // The submitting dialog is shown before the request. SubmitObserver2 dismisses it on
            // every outcome.
            getView().showSubmitLoading(true);
            // operation reaches SubmitObserver2 and is parsed there as an int.
            model.submitSelfTestReport(waybillIds, driverId, driverName, escortId, escortName, mainLicence, mainVehicleId, operation, qualificationCertificate, qualificationCertificateExpire,
                    remark, rummager, rummagerId, systemInspectionResult, vehicleExamination, vehicleLoad, vehicleSatellite, vehicleTrajectory, vehicleTransportCertificate,
                    latitude, longitude)
                    .subscribe(new SubmitObserver2(this, activity, operation, result));
        }
    }

    @Override
    public void releaseDisposables() {
        // Each handle is checked for null first, since a request kind that never started leaves
        // its field unset.
        if (infoDisposable != null && !infoDisposable.isDisposed()) {
            infoDisposable.dispose();
        }
        if (resultDisposable != null && !resultDisposable.isDisposed()) {
            resultDisposable.dispose();
        }
        if (submitDisposable != null && !submitDisposable.isDisposed()) {
            submitDisposable.dispose();
        }
    }
}
