/*
 * Declares no requests and keeps no subscription handles, so its releaseDisposables override has
 * nothing to cancel.
 */
package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.listener.LoadingView;
import com.melvetro.cloud.electwaybill.marker.SettingsAltApi;

public class BlankPresenter extends BasePresenter<SettingsAltApi, LoadingView> {

    @Override
    protected void releaseDisposables() {

    }
}
