/*
 * Handles the reply to RoutePresenter.loadRoute and draws the route on a LocationView. Each
 * callback first hides the loading indicator that loadRoute turned on. The Disposable is kept in
 * routeDisposable so RoutePresenter.releaseDisposables can dispose it.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.melvetro.cloud.electwaybill.bean.Location;
import com.melvetro.cloud.electwaybill.bean.RouteOP;
import com.melvetro.cloud.electwaybill.request.BaseModel;
import com.melvetro.cloud.electwaybill.request.ModelSubscriber;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Shows the planned route.
 */
class RouteObserver extends ModelSubscriber<BaseModel<RouteOP>> {

    final RoutePresenter presenter;

    RouteObserver(RoutePresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(BaseModel<RouteOP> response) {

        presenter.getView().showLoading(false);
        String msg = response.getMessage();
        if (response.getHttpCode() == 498) {
            presenter.getView().onNotLoggedIn();
        }
        if (response.getHttpCode() == 496) {
            presenter.getView().onSessionExpired();
        }
        presenter.getView().onError(msg);
    }

    @Override
    public void onSuccess(BaseModel<RouteOP> response) {
        presenter.getView().showLoading(false);
        if (response.getData() != null) {
            // The route's coordinates arrive as a JSON array string inside RouteOP, and fastjson
            // turns each array element into one Location, so a two-element array gives a two-item
            // list. A malformed string makes parseArray throw inside this callback.
            String json = response.getData().getLongitudeAndLatitude();
            List<Location> locations = JSON.parseArray(json, Location.class);
            presenter.getView().showLocations(locations);
        } else {
            // Null data is not treated as an error here; it only shows a toast saying that no
            // route is planned yet.
            presenter.getView().showToast("暂时没有规划路径线路");
        }
    }

    @Override
    public void showMessage(String msg) {
        presenter.getView().showLoading(false);
        presenter.getView().onError(msg);
    }

    @Override
    public void onStart(Disposable disposable) {
        presenter.routeDisposable = disposable;
    }
}
