/*
 * Implements EmptyApi; it has no members, so it adds no behavior.
 */
package com.melvetro.cloud.electwaybill.marker;

public class EmptyApiImpl implements EmptyApi {
}
