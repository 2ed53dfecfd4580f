/*
 * Rx consumer that passes each CPVSecondStaticViewOptions it receives, with the CPVOptions bound
 * at creation, to CPVRequestParametersParser.applySecondStaticViewOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVSecondStaticViewOptions;

final class ApplySecondStaticViewOptionsConsumer implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    private ApplySecondStaticViewOptionsConsumer(CPVOptions options) {
        this.options = options;
    }

    /**
     * Each call makes a new consumer, so two callers with different options never share one
     * target.
     */
    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new ApplySecondStaticViewOptionsConsumer(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser.applySecondStaticViewOptions(options, (CPVSecondStaticViewOptions) value);
    }
}
