/*
 * Same shape as ModelResultView: a typed BaseModel result with image strings, or an error.
 */
package com.melvetro.cloud.electwaybill.listener;

import com.melvetro.cloud.electwaybill.request.BaseModel;

import java.util.List;

public interface ResultView extends BaseView {
    void onResultReceived(int type, BaseModel model, List<String> images);

    void onError(String error);
}
