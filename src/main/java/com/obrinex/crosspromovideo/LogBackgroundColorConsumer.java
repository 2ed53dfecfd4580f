/*
 * Stateless RxJava consumer that passes each emitted Integer to
 * CPVRequestParametersParser.logBackgroundColor.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

final class LogBackgroundColorConsumer implements Consumer {
    private static final LogBackgroundColorConsumer instance = new LogBackgroundColorConsumer();

    private LogBackgroundColorConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // Input must be an Integer or null, and other types throw ClassCastException.
        CPVRequestParametersParser.logBackgroundColor((Integer) obj);
    }
}
