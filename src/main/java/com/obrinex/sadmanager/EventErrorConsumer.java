/*
 * A stateless, shared RxJava Consumer that casts each element to Throwable and hands it to the
 * static SadManager.logEventError.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class EventErrorConsumer implements Consumer {
    private static final EventErrorConsumer instance = new EventErrorConsumer();

    private EventErrorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logEventError((Throwable) obj);
    }
}
