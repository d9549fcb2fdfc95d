/*
 * One-method contract behind the city task list. position is the list row the waybill occupies.
 */
package com.melvetro.cloud.electwaybill.presenter;

import android.app.Activity;

/**
 * What the city task list asks of its presenter: move a waybill to another state.
 */
public interface TransTaskPresenter {

    void submitPosition(Activity activity, boolean connected, int position, String waybillId, String status);
}
