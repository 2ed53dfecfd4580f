/*
 * Adapts SadManager.logStandardPipelineError to a raw RxJava Consumer, held as one shared
 * stateless instance.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class StandardPipelineErrorConsumer implements Consumer {
    private static final StandardPipelineErrorConsumer instance = new StandardPipelineErrorConsumer();

    private StandardPipelineErrorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The raw element is cast to Throwable, so any other element fails here with
        // ClassCastException.
        SadManager.logStandardPipelineError((Throwable) obj);
    }
}
