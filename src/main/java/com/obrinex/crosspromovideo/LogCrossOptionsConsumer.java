/*
 * Stateless RxJava consumer that passes each emitted CPVCrossOptions to
 * CPVRequestParametersParser.logCrossOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVCrossOptions;

import io.reactivex.functions.Consumer;

final class LogCrossOptionsConsumer implements Consumer {
    private static final LogCrossOptionsConsumer instance = new LogCrossOptionsConsumer();

    private LogCrossOptionsConsumer() {
    }

    /**
     * The same instance is returned on every call because the consumer keeps no state.
     */
    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser.logCrossOptions((CPVCrossOptions) obj);
    }
}
