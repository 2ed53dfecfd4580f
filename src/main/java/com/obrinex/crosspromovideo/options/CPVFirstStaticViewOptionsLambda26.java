package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * No fields, so reusing the single instance across callers is harmless; items must be Maps.
 */
final class CPVFirstStaticViewOptionsLambda26 implements Function {
    private static final CPVFirstStaticViewOptionsLambda26 instance = new CPVFirstStaticViewOptionsLambda26();

    private CPVFirstStaticViewOptionsLambda26() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$25((Map) o);
    }
}
