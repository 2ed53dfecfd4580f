package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

/**
 * Forwards each Throwable to SadManager.logAvailableContentError; it is stateless, so every
 * create() call returns the single INSTANCE.
 */
final class CheckAndShowContentErrorConsumer implements Consumer<Throwable> {

    private static final CheckAndShowContentErrorConsumer INSTANCE = new CheckAndShowContentErrorConsumer();

    private CheckAndShowContentErrorConsumer() {

    }

    public static Consumer<Throwable> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        SadManager.logAvailableContentError(throwable);
    }

}
