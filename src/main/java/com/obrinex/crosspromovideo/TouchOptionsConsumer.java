/*
 * Passes each CPVTouchOptions to the parser's static logTouchOptions; this stateless RxJava
 * consumer is shared as one instance.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVTouchOptions;

import io.reactivex.functions.Consumer;

final class TouchOptionsConsumer implements Consumer<CPVTouchOptions> {
    /**
     * The private constructor plus this field keep a single shared instance.
     */
    private static final TouchOptionsConsumer instance = new TouchOptionsConsumer();

    private TouchOptionsConsumer() {}

    static Consumer<CPVTouchOptions> getInstance() {
        return instance;
    }

    @Override
    public void accept(CPVTouchOptions cpvTouchOptions) throws Exception {
        CPVRequestParametersParser.logTouchOptions(cpvTouchOptions);
    }
}
