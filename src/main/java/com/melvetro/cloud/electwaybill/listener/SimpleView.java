/*
 * Empty extension; implementers supply only the two BaseView methods.
 */
package com.melvetro.cloud.electwaybill.listener;

public interface SimpleView extends BaseView {
}
