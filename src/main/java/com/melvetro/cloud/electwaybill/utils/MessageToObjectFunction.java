/*
 * Unwraps an RxBus message to its payload object, the step between filtering and the cast to the
 * subscriber's type.
 */
package com.melvetro.cloud.electwaybill.utils;

import com.melvetro.cloud.electwaybill.bean.RxBusBaseMessage;

class MessageToObjectFunction implements io.reactivex.functions.Function<RxBusBaseMessage, Object> {
    final RxBus bus;

    MessageToObjectFunction(RxBus rxBus) {
        this.bus = rxBus;
    }

    public Object apply(RxBusBaseMessage message) throws Exception {
        return message.getObject();
    }
}
