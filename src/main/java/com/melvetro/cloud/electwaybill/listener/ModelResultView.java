/*
 * Delivers a typed BaseModel result together with image strings, or an error message.
 */
package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface ModelResultView extends BaseView {
    void onResult(int type, BaseModel model, List<String> images);

    void onError(String error);
}
