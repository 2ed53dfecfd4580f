package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$23 implements io.reactivex.functions.Function {

    /**
     * Created once when the class initializes. lambdaFactory$ never allocates, since there is
     * nothing to capture.
     */
    private static final CPVRequestParametersParser$$Lambda$23 instance = new CPVRequestParametersParser$$Lambda$23();

    private CPVRequestParametersParser$$Lambda$23() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$22((Map) value);
    }
}
