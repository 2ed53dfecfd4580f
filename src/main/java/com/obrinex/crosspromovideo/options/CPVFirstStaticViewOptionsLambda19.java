package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Stateless singleton; apply returns whatever the helper derives from the Map item, unchanged.
 */
final class CPVFirstStaticViewOptionsLambda19 implements Function {
    private static final CPVFirstStaticViewOptionsLambda19 instance = new CPVFirstStaticViewOptionsLambda19();

    private CPVFirstStaticViewOptionsLambda19() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$18((Map) o);
    }
}
