/*
 * Forwards each emitted List to SadManager.publishFlowItemsAccepted; the class holds no state, so
 * lambdaFactory$ returns the same single instance on every call.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class FlowItemsAcceptedConsumer implements Consumer {
    private static final FlowItemsAcceptedConsumer instance = new FlowItemsAcceptedConsumer();

    private FlowItemsAcceptedConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.publishFlowItemsAccepted((List) obj);
    }
}
