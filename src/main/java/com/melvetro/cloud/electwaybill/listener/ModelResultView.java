package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

/**
 * Delivers an int, a BaseModel and a string list together in one result callback.
 */
public interface ModelResultView extends BaseView {
    void onResult(int data, BaseModel model, List<String> data2);

    void onError(String error);
}
