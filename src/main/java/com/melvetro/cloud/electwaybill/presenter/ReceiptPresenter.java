/*
 * Presenter binding the SettingsApi model to a SimpleView. It holds no subscriptions, so
 * releaseDisposables is empty.
 */
package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.marker.SettingsApi;
import com.melvetro.cloud.electwaybill.listener.SimpleView;

public class ReceiptPresenter extends BasePresenter<SettingsApi, SimpleView> {

    @Override
    protected void releaseDisposables() {

    }
}
