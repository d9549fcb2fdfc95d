/*
 * A screen that sets no layout; onCreate only calls the base class, and the presenter, view and
 * model getters all return null to BaseMvpActivity.
 */
package com.melvetro.cloud.electwaybill.ui;

import android.os.Bundle;

import com.melvetro.cloud.electwaybill.bean.WaybillDetailsBean;
import com.melvetro.cloud.electwaybill.marker.ModelMarker;
import com.melvetro.cloud.electwaybill.presenter.BasePresenter;
import com.melvetro.cloud.electwaybill.listener.BaseView;

public class SettingActivity extends BaseMvpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BasePresenter getPresenter() {

        return null;
    }

    @Override
    public BaseView getView() {
        return null;
    }

    @Override
    public com.melvetro.cloud.electwaybill.marker.IModel getModel() {
        return null;
    }

    /**
     * Waybill details delivered here are dropped.
     */
    @Override
    public void onDetailsReceived(WaybillDetailsBean details) {

    }
}
