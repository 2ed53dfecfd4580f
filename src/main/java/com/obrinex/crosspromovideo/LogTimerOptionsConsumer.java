/*
 * Stateless RxJava consumer that passes each emitted CPVTimerOptions to
 * CPVRequestParametersParser.logTimerOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVTimerOptions;

import io.reactivex.functions.Consumer;

final class LogTimerOptionsConsumer implements Consumer {
    private static final LogTimerOptionsConsumer instance = new LogTimerOptionsConsumer();

    private LogTimerOptionsConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value of any other type throws ClassCastException, which RxJava treats as a failure of
        // the consumer.
        CPVRequestParametersParser.logTimerOptions((CPVTimerOptions) obj);
    }
}
