package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVVideoOptions;

import io.reactivex.functions.Consumer;

/**
 * Each instance keeps the CPVOptions it was built with and pairs it with every CPVVideoOptions
 * item passed to accept.
 */
final class CPVRequestParametersParser$$Lambda$60 implements Consumer {
    private final CPVOptions arg$1;

    private CPVRequestParametersParser$$Lambda$60(CPVOptions cPVOptions) {
        this.arg$1 = cPVOptions;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new CPVRequestParametersParser$$Lambda$60(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$59(this.arg$1, (CPVVideoOptions) obj);
    }
}
