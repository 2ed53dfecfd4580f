/*
 * Consumer that receives a Throwable and passes it to SadManager.logReadySpacesError; the raw
 * Consumer type means the cast to Throwable happens inside accept.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

final class ReadySpacesErrorConsumer implements Consumer {
    private static final ReadySpacesErrorConsumer instance = new ReadySpacesErrorConsumer();

    private ReadySpacesErrorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.logReadySpacesError((Throwable) obj);
    }
}
