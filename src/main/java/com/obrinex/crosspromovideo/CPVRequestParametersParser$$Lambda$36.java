package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$36 implements io.reactivex.functions.Predicate {

    private static final CPVRequestParametersParser$$Lambda$36 instance = new CPVRequestParametersParser$$Lambda$36();

    private CPVRequestParametersParser$$Lambda$36() {}

    public static io.reactivex.functions.Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // The target's boolean decides each Map, and anything it throws propagates out of test
        // unchanged.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$35((Map) value);
    }
}
