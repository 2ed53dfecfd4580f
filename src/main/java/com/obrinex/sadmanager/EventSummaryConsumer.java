/*
 * A stateless, shared RxJava Consumer that casts each element to String and hands it to the static
 * SadManager.logEventSummary.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class EventSummaryConsumer implements Consumer {
    private static final EventSummaryConsumer instance = new EventSummaryConsumer();

    private EventSummaryConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logEventSummary((String) obj);
    }
}
