package com.melvetro.cloud.electwaybill.listener;

/**
 * Start, end, success and error callbacks for a single action.
 */
public interface ActionView extends BaseView {
    void onActionStart();

    void onActionEnd();

    void onError(String error);

    void onSuccess();
}
