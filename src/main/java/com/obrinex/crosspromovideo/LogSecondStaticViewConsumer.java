/*
 * Stateless RxJava consumer that passes each emitted CPVSecondStaticViewOptions to
 * CPVRequestParametersParser.logSecondStaticView.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVSecondStaticViewOptions;

final class LogSecondStaticViewConsumer implements io.reactivex.functions.Consumer {

    /**
     * The consumer has no fields, so this single instance is shared by every caller of
     * lambdaFactory$.
     */
    private static final LogSecondStaticViewConsumer instance = new LogSecondStaticViewConsumer();

    private LogSecondStaticViewConsumer() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser.logSecondStaticView((CPVSecondStaticViewOptions) value);
    }
}
