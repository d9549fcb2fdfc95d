/*
 * Declares a callback that takes a message string and an integer result.
 */
package com.melvetro.cloud.electwaybill.utils;

public interface EventListener {
    void onEvent(String msg,int result);
}
