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

    Disposable loadDisposable, submitDisposable, searchDisposable;

    /**
     * Called from detachView. Disposes each of the three subscriptions that was set and is still
     * live, and skips null ones.
     */
    @Override
    public void releaseDisposables() {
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
     * Offline, the detail screen is finished and nothing is loaded. Otherwise the loading state is
     * shown before the query for this waybill id.
     */
    public void loadWaybill(Activity activity, boolean available, int waybillId) {
        if (!available) {
            getView().finishDetail();
            return;
        }
        getView().showLoading(true);
        model.querySelfTest(waybillId).subscribe(new SelfTestObserver(this, activity));
    }

    public void searchWaybill(Activity activity, boolean available, String driverNumber) {
        if (!available) {
            getView().finishDetail();
            return;
        }
        getView().showLoading(true);
        // The search sends the driver number together with the app's version name.
        model.querySelfTestResult(driverNumber, ApkInstaller.getVersionName(activity)).subscribe(new SelfTestResultObserver(this, activity));
    }

    // 提交自检结果
    public void submitSelfCheck(Activity activity, boolean available, boolean self, String id, String driverNumber,
                                String driverTelephone, String trailerNumber, String shippingNumber, String waybillnumber,
                                String productname, String status, String startadd, String endadd, String checkTime,
                                String checkPer, int cIpfs, int perfs, String picFiles, String sign, String address,
                                String date, String eid) {
        // Status "4" gives the passed text and every other status gives the rejected text. This
        // runs before the network check, so status must be non-null even offline.
        String _status = status.equals("4") ? "自检通过" : "自检驳回成功";
        if (!available) {
            getView().showToast("网络中断，请检查网络是否连接");
            return;
        }
        // 获取本机最新位置信息
        String latitude = (String) SharedPreferencesHelper
                .getValue(MyApplication.getInstance(), "latitude", "-1");
        String longitude = (String) SharedPreferencesHelper
                .getValue(MyApplication.getInstance(), "longitude", "-1");
        // With no stored location both values default to "-1", so -1.0 is sent for latitude and
        // longitude.
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        // Set when the report is sent, not when the server answers.
        getView().setDetailPassed(true);
        model.submitSelfTestReport(id, driverNumber, driverTelephone, trailerNumber, shippingNumber, waybillnumber,
                productname, status, startadd, endadd, checkTime, checkPer, cIpfs, perfs, picFiles, sign, address, date, eid,
                lat, lon).subscribe(new SubmitObserver(this, activity, status, _status));
    }
}
