/*
 * Passes each emitted Boolean to SadManager.logFlowChange; the class has no fields, so the single
 * instance from create can be shared across streams.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class LogFlowChangeConsumer implements Consumer<Boolean> {

    private static final LogFlowChangeConsumer INSTANCE = new LogFlowChangeConsumer();

    private LogFlowChangeConsumer() { }

    public static Consumer<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean b) throws Exception {
        SadManager.logFlowChange(b);
    }

}
