/*
 * Rx consumer that passes each CPVCrossOptions it receives, with the CPVOptions bound at creation,
 * to CPVRequestParametersParser.applyCrossOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVCrossOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;

import io.reactivex.functions.Consumer;

final class ApplyCrossOptionsConsumer implements Consumer {
    /**
     * Every received value goes to this same options object, so successive values all act on one
     * target.
     */
    private final CPVOptions options;

    private ApplyCrossOptionsConsumer(CPVOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new ApplyCrossOptionsConsumer(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser.applyCrossOptions(this.options, (CPVCrossOptions) obj);
    }
}
