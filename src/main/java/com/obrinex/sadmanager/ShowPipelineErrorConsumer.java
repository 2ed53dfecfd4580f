/*
 * Error consumer that casts each received value to Throwable and passes it to
 * SadManager.logShowPipelineError; lambdaFactory$ returns the same stateless instance each time.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class ShowPipelineErrorConsumer implements Consumer {
    private static final ShowPipelineErrorConsumer instance = new ShowPipelineErrorConsumer();

    private ShowPipelineErrorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logShowPipelineError((Throwable) obj);
    }
}
