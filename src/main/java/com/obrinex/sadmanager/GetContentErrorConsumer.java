/*
 * Error handler that casts each received value to Throwable and passes it to
 * SadManager.logGetContentError; the single stateless instance is shared by all subscriptions.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class GetContentErrorConsumer implements Consumer {
    private static final GetContentErrorConsumer instance = new GetContentErrorConsumer();

    private GetContentErrorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logGetContentError((Throwable) obj);
    }
}
