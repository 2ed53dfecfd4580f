/*
 * Rx consumer that passes each CPVTimerOptions it receives, with the CPVOptions bound at creation,
 * to CPVRequestParametersParser.applyTimerOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVTimerOptions;

import io.reactivex.functions.Consumer;

final class ApplyTimerOptionsConsumer implements Consumer {
    private final CPVOptions options;

    private ApplyTimerOptionsConsumer(CPVOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new ApplyTimerOptionsConsumer(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not a CPVTimerOptions throws ClassCastException before the parser runs.
        CPVRequestParametersParser.applyTimerOptions(this.options, (CPVTimerOptions) obj);
    }
}
