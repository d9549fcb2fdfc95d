package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.Location;

import java.util.List;

/**
 * Location lookup callbacks, shown between showLocating and hideLocating.
 */
public interface LocationView extends BaseView {
    void showLocating();

    void hideLocating();

    void showLocations(List<Location> locations);

    void finishLocating();

    void onError(String error);
}
