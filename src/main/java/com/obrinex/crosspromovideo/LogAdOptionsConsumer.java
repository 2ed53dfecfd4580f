/*
 * Stateless RxJava consumer that hands each emitted CPVAdOptions value to
 * CPVRequestParametersParser.logAdOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVAdOptions;

final class LogAdOptionsConsumer implements io.reactivex.functions.Consumer {

    private static final LogAdOptionsConsumer instance = new LogAdOptionsConsumer();

    private LogAdOptionsConsumer() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Any other type throws ClassCastException here, so upstream must emit CPVAdOptions.
        CPVRequestParametersParser.logAdOptions((CPVAdOptions) value);
    }
}
