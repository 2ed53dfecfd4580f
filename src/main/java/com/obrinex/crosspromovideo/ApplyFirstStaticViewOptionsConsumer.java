/*
 * Rx consumer that passes each CPVFirstStaticViewOptions it receives, with the CPVOptions bound at
 * creation, to CPVRequestParametersParser.applyFirstStaticViewOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVFirstStaticViewOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;

final class ApplyFirstStaticViewOptionsConsumer implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    private ApplyFirstStaticViewOptionsConsumer(CPVOptions options) {
        this.options = options;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new ApplyFirstStaticViewOptionsConsumer(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        // The cast runs first, so a value of another type throws ClassCastException without
        // reaching the parser.
        CPVRequestParametersParser.applyFirstStaticViewOptions(options, (CPVFirstStaticViewOptions) value);
    }
}
