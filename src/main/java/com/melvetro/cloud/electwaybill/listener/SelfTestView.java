package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.bean.SelfTestBean;
import com.melvetro.cloud.electwaybill.bean.SelfTestResultBean;

/**
 * Self-test callbacks, running from start through per-item updates and the result to the pass flag
 * and finish.
 */
public interface SelfTestView extends BaseView {
    void showSelfTestStart();

    void onSelfTestItem(int data, String data2);

    void showSelfTest(SelfTestBean data);

    void showSelfTestResult(SelfTestResultBean data);

    void hideProgress();

    void setPassed(boolean data);

    void finishSelfTest();

    void onError(String error);
}
