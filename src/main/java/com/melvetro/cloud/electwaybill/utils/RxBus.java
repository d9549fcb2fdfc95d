/*
 * Delivers code-tagged messages from post to subscribers obtained from observeEvent, through one
 * process-wide serialized PublishSubject. Subscribers see only messages posted after they
 * subscribe; nothing is replayed.
 */
package com.melvetro.cloud.electwaybill.utils;

import com.melvetro.cloud.electwaybill.bean.RxBusBaseMessage;

public class RxBus {
    private static volatile RxBus instance;

    /**
     * toSerialized makes concurrent post calls reach subscribers one at a time.
     */
    private io.reactivex.subjects.Subject<Object> subject = io.reactivex.subjects.PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (null == instance) {
            synchronized (RxBus.class) {
                if (null == instance) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(int code, Object content) {
        this.subject.onNext(new RxBusBaseMessage(code, content));
    }

    public <T> io.reactivex.Observable<T> observeEvent(final int code, Class<T> eventType) {
        // After post(3, "ok"), observeEvent(3, String.class) emits "ok", while observeEvent(3,
        // Integer.class) and observeEvent(4, String.class) emit nothing.
        return this.subject.ofType(RxBusBaseMessage.class).filter(new MessageCodeFilter(this, code, eventType)).map(new MessageToObjectFunction(this)).cast(eventType);
    }
}
