/*
 * Implements SettingsApi; it has no members and adds no behavior.
 */
package com.melvetro.cloud.electwaybill.marker;

public class SettingsApiImpl implements SettingsApi {
}
