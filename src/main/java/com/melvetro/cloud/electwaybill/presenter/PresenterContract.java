package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.listener.BaseView;
import com.melvetro.cloud.electwaybill.marker.Marker2;

/**
 * Has no members. It only pairs a Marker2 model type with a BaseView type.
 */
public interface PresenterContract<M extends Marker2, V extends BaseView> {
}
