package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Same shape as ModelResultView, with the callback named onResultReceived.
 */
public interface ResultView extends BaseView {
    void onResultReceived(int data, BaseModel model, List<String> data2);

    void onError(String error);
}
