package com.melvetro.cloud.electwaybill.utils;

import com.melvetro.cloud.electwaybill.bean.RxBusBaseMessage;

class MessageToObjectFunction implements d.a.d.e_2<RxBusBaseMessage, Object> {
    final RxBus bus;

    MessageToObjectFunction(RxBus rxBus) {
        this.bus = rxBus;
    }

    public Object apply(RxBusBaseMessage message) throws Exception {
        return message.getObject();
    }
}
