/*
 * Rx consumer that passes each Integer it receives, with the CPVOptions bound at creation, to
 * CPVRequestParametersParser.applyDurationTimeToClose.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;

final class ApplyDurationTimeToCloseConsumer implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    private ApplyDurationTimeToCloseConsumer(CPVOptions options) {
        this.options = options;
    }

    /**
     * Each call makes a new consumer, since each binds its own options object.
     */
    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new ApplyDurationTimeToCloseConsumer(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser.applyDurationTimeToClose(options, (Integer) value);
    }
}
