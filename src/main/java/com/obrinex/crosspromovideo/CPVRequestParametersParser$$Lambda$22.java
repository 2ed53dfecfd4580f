package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$22 implements io.reactivex.functions.Predicate {

    private static final CPVRequestParametersParser$$Lambda$22 instance = new CPVRequestParametersParser$$Lambda$22();

    private CPVRequestParametersParser$$Lambda$22() {}

    public static io.reactivex.functions.Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object value) throws Exception {
        // Exceptions thrown by the target are covered by throws Exception and propagate to the
        // caller of test.
        return CPVRequestParametersParser._lambda$optionsWithDictionary$21((Map) value);
    }
}
