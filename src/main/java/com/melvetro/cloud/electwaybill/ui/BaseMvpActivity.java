/*
 * Shared base for the app's screens. On creation each screen registers with MyApplication, wires
 * the MVP triple and asks to enable notifications if they are off. A static field records which
 * screen class is resumed, so push handlers can tell whether a screen is in front. It also holds
 * the update check and the network and toast helpers.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.BaseView;
import com.melvetro.cloud.electwaybill.marker.IModel;
import com.melvetro.cloud.electwaybill.marker.MvpBinding;
import com.melvetro.cloud.electwaybill.presenter.BasePresenter;
import com.melvetro.cloud.electwaybill.request.ApiClient;
import com.melvetro.cloud.electwaybill.utils.ApkInstaller;
import com.melvetro.cloud.electwaybill.utils.WaybillDetailsCallback;
import com.melvetro.cloud.electwaybill.widget.MessageDialog;
import com.melvetro.cloud.electwaybill.widget.ProgressDialog;
import com.melvetro.cloud.electwaybill.widget.UpdateDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every screen: builds the presenter from getPresenter(), gives it getModel() and
 * attaches getView(); detaches it on destroy. A null presenter is allowed.
 */
public abstract class BaseMvpActivity<M extends IModel, V extends BaseView, P extends BasePresenter>
        extends AppCompatActivity implements MvpBinding<M, V, P>, WaybillDetailsCallback {

    /** Class name of the activity in front, null when none is resumed. */
    private static String frontActivity;

    /**
     * Null when getPresenter returns null; every use here checks for that.
     */
    protected P presenter;

    /** Shown while the update check runs (not when silent). */
    ProgressDialog checkingDialog;
    /** Offers the new version. */
    UpdateDialog updateDialog;
    /**
     * Disposed in onDestroy when set.
     */
    Disposable updateCheckDisposable;
    /** Asks to switch notifications on. */
    MessageDialog alertDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else, so MyApplication's list holds the screen even before
        // its presenter exists.
        MyApplication.getInstance().addActivity(this);
        presenter = getPresenter();
        if (presenter != null) {
            // The model goes in before the view is attached.
            presenter.setModel(getModel());
            presenter.attachView(getView());
        }
        // Checked at every screen creation, so the prompt comes back on each new screen while
        // notifications stay off.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            alertDialog = MessageDialog.builder(this).setTitle("提示").setMessage("通知未开启，是否前往设置？")
                    .setLeftButton("去设置", new DismissAndReloadListener(this))
                    .setRightButton("取消", new DismissDialogListener(this)).build();
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The last resumed screen wins. Only the class name is kept, so two instances of one class
        // can't be told apart.
        frontActivity = getClass().getName();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears only if this class is still the front one. A pause that arrives after another
        // screen has resumed therefore does not wipe that screen's name.
        if (getClass().getName().equals(frontActivity)) {
            frontActivity = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the view so presenter callbacks stop reaching this screen, and disposes a
        // stored update check.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (updateCheckDisposable != null) {
            updateCheckDisposable.dispose();
        }
    }

    /** Opens this app's notification settings. */
    void openNotificationSettings() {
        // Opens the app-details settings page for this package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the activity of that class name is the one in front. */
    public boolean isActivityRunning(String className) {
        // className must not be null. With no screen resumed, frontActivity is null and the result
        // is false.
        return className.equals(frontActivity);
    }

    /** Finishes every screen opened so far: the app closes. */
    public void clearActivities() {
        MyApplication.getInstance().finishAllActivities();
    }

    /**
     * Asks the update server for a newer version; UpdateCallback offers it. When silent, nothing
     * is shown unless there is one.
     */
    public void checkUpdate(boolean silent) {
        // Always created, but shown only when the check is not silent.
        checkingDialog = new ProgressDialog(this, "正在检查更新...");
        if (!silent) {
            checkingDialog.show();
        }
        // The server part of the address follows the waybill.server setting.
        String url = System.getProperty("waybill.server", "https://www.pgyer.com") + "/apiv2/app/check";
        // The request runs on an IO thread, and UpdateCallback gets the result on the main thread
        // with the silent flag.
        ApiClient.getApi().checkUpdate(url, "YOUR_PGYER_API_KEY", "YOUR_PGYER_APP_KEY", ApkInstaller.getVersionName(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCallback(this, this, silent));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing by default; screens that show progress override it.
     */
    public void showLoading(boolean show) {
    }

    /** Waybill details pushed while this screen is in front; screens that show them override this. */
    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {
    }
}
