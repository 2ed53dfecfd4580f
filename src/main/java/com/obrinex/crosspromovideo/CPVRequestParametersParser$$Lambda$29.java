package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$29 implements io.reactivex.functions.Predicate {

    private static final CPVRequestParametersParser$$Lambda$29 instance = new CPVRequestParametersParser$$Lambda$29();

    private CPVRequestParametersParser$$Lambda$29() {}

    public static io.reactivex.functions.Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // Non-Map elements fail the cast and raise ClassCastException here instead of simply
        // testing false.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$28((Map) value);
    }
}
