package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.melvetro.cloud.electwaybill.listener.LocationView;
import com.melvetro.cloud.electwaybill.marker.RouteApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads the planned route for one transport.
 */
public class RoutePresenter extends BasePresenter<RouteApi, LocationView> {

    Disposable routeDisposable;

    @Override
    public void releaseDisposables() {
        if (routeDisposable != null && !routeDisposable.isDisposed()) {
            routeDisposable.dispose();
        }
    }

    public void loadRoute(Activity activity, boolean networkAvailable, int routeId) {
        if (!networkAvailable) {
            // Offline, the load failure is shown and no request is made. Online, loading stays on until
            // RouteObserver hides it.
            getView().showLoadFailed();
        } else {
            getView().showLoading(true);
            model.getRoute(routeId).subscribe(new RouteObserver(this, activity));
        }
    }
}
