/*
 * Lets an RxBus message through only when its code equals the wanted code and its payload is an
 * instance of the wanted class. A null payload never passes, because isInstance(null) is false.
 */
package com.melvetro.cloud.electwaybill.utils;

import com.melvetro.cloud.electwaybill.bean.RxBusBaseMessage;

class MessageCodeFilter implements io.reactivex.functions.Predicate<RxBusBaseMessage> {
    final int code;
    final Class type;
    final RxBus bus;

    MessageCodeFilter(RxBus rxBus, int code, Class type) {
        this.bus = rxBus;
        this.code = code;
        this.type = type;
    }

    public boolean test(RxBusBaseMessage message) throws Exception {
        return message.getCode() == this.code && this.type.isInstance(message.getObject());
    }
}
