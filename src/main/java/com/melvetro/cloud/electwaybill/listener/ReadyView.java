/*
 * Declares nothing beyond the BaseView message and loading callbacks.
 */
package com.melvetro.cloud.electwaybill.listener;

public interface ReadyView extends BaseView {
}
