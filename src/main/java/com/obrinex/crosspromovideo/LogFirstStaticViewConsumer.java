/*
 * Stateless RxJava consumer that passes each emitted CPVFirstStaticViewOptions to
 * CPVRequestParametersParser.logFirstStaticView, reusing one static instance.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVFirstStaticViewOptions;

final class LogFirstStaticViewConsumer implements io.reactivex.functions.Consumer {

    private static final LogFirstStaticViewConsumer instance = new LogFirstStaticViewConsumer();

    private LogFirstStaticViewConsumer() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        // A value of another type throws ClassCastException from this cast.
        CPVRequestParametersParser.logFirstStaticView((CPVFirstStaticViewOptions) value);
    }
}
