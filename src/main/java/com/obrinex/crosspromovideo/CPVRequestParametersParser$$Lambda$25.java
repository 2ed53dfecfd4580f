package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVAdOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;

final class CPVRequestParametersParser$$Lambda$25 implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    private CPVRequestParametersParser$$Lambda$25(CPVOptions options) {
        this.options = options;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new CPVRequestParametersParser$$Lambda$25(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        // Hands the target the captured CPVOptions first and each emitted CPVAdOptions second. The
        // options reference is fixed at construction.
        CPVRequestParametersParser._lambda$optionsWithDictionary$24(options, (CPVAdOptions) value);
    }
}
