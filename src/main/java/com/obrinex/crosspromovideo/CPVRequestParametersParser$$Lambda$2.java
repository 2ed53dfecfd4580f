package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$2 implements io.reactivex.functions.Function {

    private static final CPVRequestParametersParser$$Lambda$2 instance = new CPVRequestParametersParser$$Lambda$2();

    private CPVRequestParametersParser$$Lambda$2() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The raw Map cast checks no key or value types, so wrong entries surface only inside the
        // target.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$1((Map) value);
    }
}
