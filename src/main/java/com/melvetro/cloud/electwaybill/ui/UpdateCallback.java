/*
 * Subscriber for the app update check. At start it stores its disposable on the activity. On
 * success it shows an UpdateDialog when a newer build exists. The silent flag decides whether the
 * checking dialog is dismissed and whether an up-to-date toast appears.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.app.Activity;
import android.widget.Toast;

import com.melvetro.cloud.electwaybill.bean.BaseBean;
import com.melvetro.cloud.electwaybill.bean.UpdateBean;
import com.melvetro.cloud.electwaybill.request.BeanSubscriber;
import com.melvetro.cloud.electwaybill.widget.UpdateDialog;

/**
 * 升级回调
 */
class UpdateCallback extends BeanSubscriber<BaseBean<UpdateBean>> {

    final BaseMvpActivity baseActivity;
    /**
     * When true, the check runs without feedback: onSuccess leaves checkingDialog open and shows
     * no up-to-date toast.
     */
    final boolean silent;

    UpdateCallback(BaseMvpActivity baseActivity, Activity activity, boolean silent) {
        super(activity);
        this.baseActivity = baseActivity;
        this.silent = silent;
    }

    @Override
    public void onFailure(BaseBean<UpdateBean> response) {
        // Failure always dismisses checkingDialog and shows the server message, whatever the
        // silent flag says.
        baseActivity.checkingDialog.dismiss();
        Toast.makeText(baseActivity, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(BaseBean<UpdateBean> response) {
        if (!silent) {
            baseActivity.checkingDialog.dismiss();
        }
        if (response.getData().isBuildHaveNewVersion()) {
            baseActivity.updateDialog = new UpdateDialog(baseActivity, response.getData(), this.silent);
            baseActivity.updateDialog.show();
        } else if (!silent) {
            Toast.makeText(baseActivity, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String message) {
        baseActivity.checkingDialog.dismiss();
    }

    /**
     * The disposable is kept on the activity so the running update request can be cancelled from
     * there.
     */
    @Override
    public void onStart(io.reactivex.disposables.Disposable disposable) {
        baseActivity.updateCheckDisposable = disposable;
    }
}
