/*
 * Untyped consumer that casts each value to List and hands it to SadManager.logFlowItemsAccepted;
 * an exception from that call escapes accept, which declares throws Exception.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class LogFlowItemsAcceptedConsumer implements Consumer {
    private static final LogFlowItemsAcceptedConsumer instance = new LogFlowItemsAcceptedConsumer();

    private LogFlowItemsAcceptedConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logFlowItemsAccepted((List) obj);
    }
}
