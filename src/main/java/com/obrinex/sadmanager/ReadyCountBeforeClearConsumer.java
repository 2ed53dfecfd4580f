/*
 * Counterpart of ReadyCountAfterClearConsumer that forwards each Boolean to
 * SadManager.logReadyCountBeforeClear instead; it holds no state, so one instance is shared.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class ReadyCountBeforeClearConsumer implements Consumer<Boolean> {

    private static final ReadyCountBeforeClearConsumer INSTANCE = new ReadyCountBeforeClearConsumer();

    private ReadyCountBeforeClearConsumer() { }

    public static Consumer<Boolean> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Boolean b) throws Exception {
        SadManager.logReadyCountBeforeClear(b);
    }

}
