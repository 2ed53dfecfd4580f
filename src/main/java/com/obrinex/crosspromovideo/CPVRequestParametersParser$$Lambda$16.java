package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$16 implements io.reactivex.functions.Predicate {

    private static final CPVRequestParametersParser$$Lambda$16 instance = new CPVRequestParametersParser$$Lambda$16();

    private CPVRequestParametersParser$$Lambda$16() {}

    public static io.reactivex.functions.Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // Elements are cast to raw Map, and the boolean result decides whether each one passes
        // this predicate.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$15((Map) value);
    }
}
