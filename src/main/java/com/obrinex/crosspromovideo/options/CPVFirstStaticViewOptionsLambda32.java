package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * One instance serves every caller since there are no fields; each item must be a Map.
 */
final class CPVFirstStaticViewOptionsLambda32 implements Function {
    private static final CPVFirstStaticViewOptionsLambda32 instance = new CPVFirstStaticViewOptionsLambda32();

    private CPVFirstStaticViewOptionsLambda32() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$31((Map) o);
    }
}
