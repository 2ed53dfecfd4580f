/*
 * Rx consumer that passes each Integer it receives, with the CPVOptions bound at creation, to
 * CPVRequestParametersParser.applyOrientation.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;

final class ApplyOrientationConsumer implements io.reactivex.functions.Consumer {

    /**
     * Every received value is applied to this same options object, fixed at creation.
     */
    private final CPVOptions options;

    private ApplyOrientationConsumer(CPVOptions options) {
        this.options = options;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new ApplyOrientationConsumer(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser.applyOrientation(options, (Integer) value);
    }
}
