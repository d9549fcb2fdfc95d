/*
 * About screen built on BaseMvpActivity with no MVP parts. It shows the version name and wires a
 * back button. When a pushed waybill arrives while it is in front, the waybill goes to
 * AboutDialogTask on the UI thread.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.melvetro.cloud.electwaybill.R;
import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.listener.BaseView;
import com.melvetro.cloud.electwaybill.marker.IModel;
import com.melvetro.cloud.electwaybill.presenter.BasePresenter;
import com.melvetro.cloud.electwaybill.utils.ApkInstaller;
import com.melvetro.cloud.electwaybill.widget.ExpressRouteDialog;

/**
 * 关于: the app's name, version and copyright. Has no presenter, view or model.
 */
public class AboutActivity extends BaseMvpActivity {

    ExpressRouteDialog detailDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate and before setContentView, so the inflated layout
        // uses it.
        setTheme(R.style.AppBaseTheme);
        setContentView(R.layout.activity_about);
        findViewById(R.id.btn_back).setOnClickListener(new AboutClickListener(this));
        ((TextView) findViewById(R.id.text_version)).setText("版本 " + ApkInstaller.getVersionName(this));
    }

    @Override
    public BasePresenter getPresenter() {
        // A null presenter makes BaseMvpActivity.onCreate skip the setModel and attachView wiring.
        return null;
    }

    @Override
    public BaseView getView() {
        return null;
    }

    @Override
    public IModel getModel() {
        return null;
    }

    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {
        // isActivityRunning compares class names, so this holds only while an AboutActivity is the
        // resumed screen. The null check skips a missing bean.
        if (details != null && isActivityRunning(AboutActivity.class.getName())) {
            // runOnUiThread runs the task at once when already on the main thread and posts it
            // otherwise.
            runOnUiThread(new AboutDialogTask(this, details));
        }
    }
}
