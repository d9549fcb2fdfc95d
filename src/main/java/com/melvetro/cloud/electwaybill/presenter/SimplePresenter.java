/*
 * Presenter binding the ServiceApi model to a ReadyView. It holds no subscriptions, so
 * releaseDisposables does nothing.
 */
package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.marker.ServiceApi;
import com.melvetro.cloud.electwaybill.listener.ReadyView;

public class SimplePresenter extends BasePresenter<ServiceApi, ReadyView> {

    @Override
    protected void releaseDisposables() {

    }
}
