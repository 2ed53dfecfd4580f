package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$24 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$24 instance = new CPVRequestParametersParser$$Lambda$24();

    private CPVRequestParametersParser$$Lambda$24() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Any element that is not a Map fails here with ClassCastException before the target
        // method runs.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$23((Map) value);
    }
}
