package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$17 implements io.reactivex.functions.Function {

    /**
     * Stateless, so every lambdaFactory$ call returns this same instance and the results are
     * identical by reference.
     */
    private static final CPVRequestParametersParser$$Lambda$17 instance = new CPVRequestParametersParser$$Lambda$17();

    private CPVRequestParametersParser$$Lambda$17() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$16((Map) value);
    }
}
