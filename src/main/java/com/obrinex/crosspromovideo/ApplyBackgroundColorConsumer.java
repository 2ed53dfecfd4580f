/*
 * Rx consumer that passes each Integer it receives, with the CPVOptions bound at creation, to
 * CPVRequestParametersParser.applyBackgroundColor.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;

import io.reactivex.functions.Consumer;

final class ApplyBackgroundColorConsumer implements Consumer {
    private final CPVOptions options;

    private ApplyBackgroundColorConsumer(CPVOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new ApplyBackgroundColorConsumer(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A value that is not an Integer throws ClassCastException before the parser runs.
        CPVRequestParametersParser.applyBackgroundColor(this.options, (Integer) obj);
    }
}
