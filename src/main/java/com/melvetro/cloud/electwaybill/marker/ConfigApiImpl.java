/*
 * Empty implementation of ConfigApi, with no fields or methods.
 */
package com.melvetro.cloud.electwaybill.marker;

public class ConfigApiImpl implements ConfigApi {
}
