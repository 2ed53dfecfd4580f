/*
 * Stateless RxJava consumer that passes each emitted CPVVideoOptions to
 * CPVRequestParametersParser.logVideoOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVVideoOptions;

import io.reactivex.functions.Consumer;

final class LogVideoOptionsConsumer implements Consumer {
    private static final LogVideoOptionsConsumer instance = new LogVideoOptionsConsumer();

    private LogVideoOptionsConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value of any other type throws ClassCastException, which RxJava treats as a failure of
        // the consumer.
        CPVRequestParametersParser.logVideoOptions((CPVVideoOptions) obj);
    }
}
