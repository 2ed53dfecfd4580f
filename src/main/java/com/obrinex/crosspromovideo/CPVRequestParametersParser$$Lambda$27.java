package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVAdOptions;

final class CPVRequestParametersParser$$Lambda$27 implements io.reactivex.functions.Consumer {

    /**
     * No captured fields, so the same instance is returned each time. The CPVAdOptions cast checks
     * each element.
     */
    private static final CPVRequestParametersParser$$Lambda$27 instance = new CPVRequestParametersParser$$Lambda$27();

    private CPVRequestParametersParser$$Lambda$27() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$26((CPVAdOptions) value);
    }
}
