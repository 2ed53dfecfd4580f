package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVFirstStaticViewOptions;

final class CPVRequestParametersParser$$Lambda$34 implements io.reactivex.functions.Consumer {

    /**
     * Holds no state, so every lambdaFactory$ call returns this one instance. Elements must be
     * CPVFirstStaticViewOptions or the cast fails.
     */
    private static final CPVRequestParametersParser$$Lambda$34 instance = new CPVRequestParametersParser$$Lambda$34();

    private CPVRequestParametersParser$$Lambda$34() {}

    public static io.reactivex.functions.Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$33((CPVFirstStaticViewOptions) value);
    }
}
