/*
 * Casts each value to List and passes it to SadManager.queueReadySpaces; same raw-List input shape
 * as PublishReadySpacesConsumer but a different delegate.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Consumer;

import java.util.List;

final class QueueReadySpacesConsumer implements Consumer {
    private static final QueueReadySpacesConsumer instance = new QueueReadySpacesConsumer();

    private QueueReadySpacesConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        SadManager.queueReadySpaces((List) obj);
    }
}
