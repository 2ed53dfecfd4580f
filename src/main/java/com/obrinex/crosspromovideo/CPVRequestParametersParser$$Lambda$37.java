package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$37 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$37 instance = new CPVRequestParametersParser$$Lambda$37();

    private CPVRequestParametersParser$$Lambda$37() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Single shared instance. The Map argument is passed to the target as is, with no copy or
        // type check here.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$36((Map) value);
    }
}
