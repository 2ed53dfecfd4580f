/*
 * Stateless RxJava consumer that passes each emitted Integer to
 * CPVRequestParametersParser.logDurationTimeToClose.
 */
package com.obrinex.crosspromovideo;

final class LogDurationTimeToCloseConsumer implements io.reactivex.functions.Consumer {

    private static final LogDurationTimeToCloseConsumer instance = new LogDurationTimeToCloseConsumer();

    private LogDurationTimeToCloseConsumer() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Values of any other type fail this cast with ClassCastException.
        CPVRequestParametersParser.logDurationTimeToClose((Integer) value);
    }
}
