/*
 * Declares an empty package-private class with no members.
 */
package com.melvetro.cloud.electwaybill.utils;

class UtilsPlaceholder {}
