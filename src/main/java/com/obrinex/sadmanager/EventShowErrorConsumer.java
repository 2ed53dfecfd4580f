/*
 * A stateless, shared RxJava Consumer that casts each element to Throwable and hands it to the
 * static SadManager.logEventShowError.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class EventShowErrorConsumer implements Consumer {
    private static final EventShowErrorConsumer instance = new EventShowErrorConsumer();

    private EventShowErrorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logEventShowError((Throwable) obj);
    }
}
