/*
 * Callbacks for a location lookup: the loaded list, a failed load, an error message and two
 * login-state signals.
 */
package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.Location;

import java.util.List;

/**
 * Location lookup callbacks, plus the expired-login pair (498, 496).
 */
public interface LocationView extends BaseView {
    void onNotLoggedIn();

    void onSessionExpired();

    void showLocations(List<Location> locations);

    void showLoadFailed();

    void onError(String error);
}
