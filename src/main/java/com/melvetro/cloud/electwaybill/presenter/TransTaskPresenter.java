package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

/**
 * What the city task list asks of its presenter: move a waybill to another state.
 */
public interface TransTaskPresenter {

    void searchTransList(Activity activity, boolean connected, int type, String number, String tableId);

    /**
     * The reject dialog's name for the same state change.
     */
    default void submitPosition(Activity activity, boolean connected, int type, String number, String tableId) {
        searchTransList(activity, connected, type, number, tableId);
    }
}
