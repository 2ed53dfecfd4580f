/*
 * Stateless RxJava consumer that passes each emitted CPVVolumeOptions to
 * CPVRequestParametersParser.logVolumeOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVVolumeOptions;

import io.reactivex.functions.Consumer;

final class LogVolumeOptionsConsumer implements Consumer {
    private static final LogVolumeOptionsConsumer instance = new LogVolumeOptionsConsumer();

    private LogVolumeOptionsConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value of any other type throws ClassCastException, which RxJava treats as a failure of
        // the consumer.
        CPVRequestParametersParser.logVolumeOptions((CPVVolumeOptions) obj);
    }
}
