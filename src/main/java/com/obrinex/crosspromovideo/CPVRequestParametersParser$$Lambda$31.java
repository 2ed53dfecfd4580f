package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$31 implements io.reactivex.functions.Function {

    /**
     * A single static instance suffices because apply depends only on its argument, not on fields.
     */
    private static final CPVRequestParametersParser$$Lambda$31 instance = new CPVRequestParametersParser$$Lambda$31();

    private CPVRequestParametersParser$$Lambda$31() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$30((Map) value);
    }
}
