/*
 * Shared base of the listener views: show a message and toggle loading.
 */
package com.melvetro.cloud.electwaybill.listener;

public interface BaseView {
    void showToast(String message);

    void showLoading(boolean show);
}
