/*
 * Marker interface that extends IModel and adds no methods.
 */
package com.melvetro.cloud.electwaybill.marker;

public interface PlaceholderApi extends IModel {

}
