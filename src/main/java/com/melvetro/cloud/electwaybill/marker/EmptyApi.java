/*
 * Marker interface that extends IModel without adding any methods.
 */
package com.melvetro.cloud.electwaybill.marker;

public interface EmptyApi extends IModel {
}
