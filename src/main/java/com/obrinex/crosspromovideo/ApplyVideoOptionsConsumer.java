/*
 * Rx consumer that passes each CPVVideoOptions it receives, with the CPVOptions bound at creation,
 * to CPVRequestParametersParser.applyVideoOptions.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVVideoOptions;

import io.reactivex.functions.Consumer;

final class ApplyVideoOptionsConsumer implements Consumer {
    /**
     * Every received value is applied to this same options object, fixed at creation.
     */
    private final CPVOptions options;

    private ApplyVideoOptionsConsumer(CPVOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new ApplyVideoOptionsConsumer(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser.applyVideoOptions(this.options, (CPVVideoOptions) obj);
    }
}
