/*
 * Passes each emitted value, cast to a raw List, to SadManager.logFlowItemsReceived; a value of
 * another type fails the cast with ClassCastException.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class FlowItemsReceivedConsumer implements Consumer {
    private static final FlowItemsReceivedConsumer instance = new FlowItemsReceivedConsumer();

    private FlowItemsReceivedConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logFlowItemsReceived((List) obj);
    }
}
