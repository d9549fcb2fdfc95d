/*
 * Declares an empty interface with no members for types to implement.
 */
package com.melvetro.cloud.electwaybill.marker;

public interface ModelMarker {
}
