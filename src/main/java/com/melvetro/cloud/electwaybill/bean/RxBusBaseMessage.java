/*
 * Immutable bus event. Receivers switch on code and cast object to whatever that code carries.
 */
package com.melvetro.cloud.electwaybill.bean;

/**
 * @Description: RxBus 传递的消息：消息码和内容（500 删除图片，1000 刷新列表）
 */
public class RxBusBaseMessage {

    private int code;
    private Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
