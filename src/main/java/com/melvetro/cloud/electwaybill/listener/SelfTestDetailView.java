package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;

/**
 * SelfTestView callbacks under detail-prefixed names, plus onDetailError, which carries an int
 * alongside the message.
 */
public interface SelfTestDetailView extends BaseView {
    void showDetailStart();

    void onDetailItem(int data, String data2);

    void showDetailSelfTest(SelfTestBean data);

    void showDetailResult(SelfTestResultBean data);

    void hideDetailProgress();

    void setDetailPassed(boolean data);

    void onDetailError(int data, String data2);

    void finishDetail();

    void onError(String error);

    /**
     * The names the self-check observers use: the 498/496 pair that goes to login, and the
     * submitting dialog.
     */
    default void goToLoginPage() {
        showDetailStart();
    }

    default void onPageTokenExpired() {
        hideDetailProgress();
    }

    default void showSubmitLoading(boolean data) {
        setDetailPassed(data);
    }
}
