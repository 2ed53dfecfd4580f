package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVSecondStaticViewOptions;

final class CPVRequestParametersParser$$Lambda$41 implements io.reactivex.functions.Consumer {

    /**
     * Stateless, so lambdaFactory$ always returns this same object. Each element is cast to
     * CPVSecondStaticViewOptions before forwarding.
     */
    private static final CPVRequestParametersParser$$Lambda$41 instance = new CPVRequestParametersParser$$Lambda$41();

    private CPVRequestParametersParser$$Lambda$41() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$40((CPVSecondStaticViewOptions) value);
    }
}
