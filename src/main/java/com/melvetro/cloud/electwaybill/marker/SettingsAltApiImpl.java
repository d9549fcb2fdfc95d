/*
 * Implementation of SettingsAltApi with no members and no behavior.
 */
package com.melvetro.cloud.electwaybill.marker;

public class SettingsAltApiImpl implements SettingsAltApi {
}
