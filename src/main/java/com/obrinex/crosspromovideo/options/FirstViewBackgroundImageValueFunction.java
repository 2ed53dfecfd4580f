package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Stateless singleton; apply returns whatever the helper derives from the Map item, unchanged.
 */
final class FirstViewBackgroundImageValueFunction implements Function {
    private static final FirstViewBackgroundImageValueFunction instance = new FirstViewBackgroundImageValueFunction();

    private FirstViewBackgroundImageValueFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.readBackgroundImage((Map) o);
    }
}
