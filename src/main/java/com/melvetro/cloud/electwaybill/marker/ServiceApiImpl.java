/*
 * Implementation of ServiceApi with no fields or methods.
 */
package com.melvetro.cloud.electwaybill.marker;

public class ServiceApiImpl implements ServiceApi {
}
