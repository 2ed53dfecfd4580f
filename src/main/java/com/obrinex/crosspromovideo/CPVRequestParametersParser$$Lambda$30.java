package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$30 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$30 instance = new CPVRequestParametersParser$$Lambda$30();

    private CPVRequestParametersParser$$Lambda$30() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Returns the target's result as Object, so callers get no compile-time type for the
        // mapped value.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$29((Map) value);
    }
}
