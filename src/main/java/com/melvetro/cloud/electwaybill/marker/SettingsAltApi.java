/*
 * Marker contract that extends IModel and declares nothing further.
 */
package com.melvetro.cloud.electwaybill.marker;

public interface SettingsAltApi extends IModel {

}
