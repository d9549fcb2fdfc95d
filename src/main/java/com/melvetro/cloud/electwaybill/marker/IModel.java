package com.melvetro.cloud.electwaybill.marker;

/**
 * Marker of the model interfaces: MvpBinding bounds its model on this type and BasePresenter on
 * ModelMarker, so each model fits both.
 */
public interface IModel extends ModelMarker {
}
