/*
 * Wraps SadManager.rethrowSmartAdLoadedError as an RxJava Consumer of errors, held as one
 * stateless shared instance.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class SmartAdLoadedErrorConsumer implements Consumer<Throwable> {

    private static final SmartAdLoadedErrorConsumer INSTANCE = new SmartAdLoadedErrorConsumer();

    private SmartAdLoadedErrorConsumer() { }

    public static Consumer<Throwable> create() {
        return INSTANCE;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Anything this call throws leaves accept, as its throws clause allows.
        SadManager.rethrowSmartAdLoadedError(throwable);
    }

}
