/*
 * Binds one CPVOptions instance as an RxJava consumer and, for each CPVTouchOptions it receives,
 * passes both to the parser's static applyTouchOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVTouchOptions;

import io.reactivex.functions.Consumer;

final class ApplyTouchOptionsConsumer implements Consumer<CPVTouchOptions> {
    /**
     * Set once at creation, so every accepted value is applied against this same options instance.
     */
    private final CPVOptions options;

    private ApplyTouchOptionsConsumer(CPVOptions options) {
        this.options = options;
    }

    static Consumer<CPVTouchOptions> create(CPVOptions options) {
        return new ApplyTouchOptionsConsumer(options);
    }

    @Override
    public void accept(CPVTouchOptions cpvTouchOptions) throws Exception {
        CPVRequestParametersParser.applyTouchOptions(this.options, cpvTouchOptions);
    }
}
