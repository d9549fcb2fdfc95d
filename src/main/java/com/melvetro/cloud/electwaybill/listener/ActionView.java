package com.melvetro.cloud.electwaybill.listener;

/**
 * Expired-login (498, 496), success and error callbacks for a single action.
 */
public interface ActionView extends BaseView {
    void onNotLoggedIn();

    void onSessionExpired();

    void onError(String error);

    void onSuccess();
}
