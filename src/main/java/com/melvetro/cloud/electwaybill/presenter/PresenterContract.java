package com.melvetro.cloud.electwaybill.presenter;

import com.melvetro.cloud.electwaybill.listener.BaseView;
import com.melvetro.cloud.electwaybill.marker.ModelMarker;

/**
 * Has no members. It only pairs a ModelMarker model type with a BaseView type.
 */
public interface PresenterContract<M extends ModelMarker, V extends BaseView> {
}
