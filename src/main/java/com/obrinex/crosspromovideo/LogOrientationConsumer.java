/*
 * Stateless RxJava consumer that passes each emitted Integer to
 * CPVRequestParametersParser.logOrientation.
 */
package com.obrinex.crosspromovideo;

final class LogOrientationConsumer implements io.reactivex.functions.Consumer {

    private static final LogOrientationConsumer instance = new LogOrientationConsumer();

    private LogOrientationConsumer() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Upstream must emit Integer values, and any other type throws ClassCastException.
        CPVRequestParametersParser.logOrientation((Integer) value);
    }
}
