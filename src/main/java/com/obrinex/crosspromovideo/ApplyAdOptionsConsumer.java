/*
 * Rx consumer that passes each CPVAdOptions it receives, with the CPVOptions bound at creation, to
 * CPVRequestParametersParser.applyAdOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVAdOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;

final class ApplyAdOptionsConsumer implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    private ApplyAdOptionsConsumer(CPVOptions options) {
        this.options = options;
    }

    /**
     * Each call makes a new consumer, since each binds its own options object.
     */
    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new ApplyAdOptionsConsumer(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser.applyAdOptions(options, (CPVAdOptions) value);
    }
}
