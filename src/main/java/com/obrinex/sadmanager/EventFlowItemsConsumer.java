/*
 * A stateless, shared RxJava Consumer that casts each element to List and hands it to the static
 * SadManager.logEventFlowItems.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class EventFlowItemsConsumer implements Consumer {
    private static final EventFlowItemsConsumer instance = new EventFlowItemsConsumer();

    private EventFlowItemsConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logEventFlowItems((List) obj);
    }
}
