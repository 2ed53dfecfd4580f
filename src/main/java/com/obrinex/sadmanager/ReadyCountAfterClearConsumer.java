/*
 * Consumer of Boolean values that passes each to SadManager.logReadyCountAfterClear; create always
 * returns the one instance built when the class loads.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class ReadyCountAfterClearConsumer implements Consumer<Boolean> {

    private static final ReadyCountAfterClearConsumer INSTANCE = new ReadyCountAfterClearConsumer();

    private ReadyCountAfterClearConsumer() { }

    public static Consumer<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean b) throws Exception {
        SadManager.logReadyCountAfterClear(b);
    }

}
