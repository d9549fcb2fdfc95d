/*
 * Binds EmptyApi to BasicView and makes no requests, so releaseDisposables has nothing to dispose.
 */
package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.listener.BasicView;
import com.melvetro.cloud.electwaybill.marker.EmptyApi;

public class EmptyPresenter extends BasePresenter<EmptyApi, BasicView> {

    @Override
    protected void releaseDisposables() {

    }
}
