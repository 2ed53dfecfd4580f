/*
 * A stateless RxJava Function that turns a Map into whatever
 * CPVFirstStaticViewOptions.readGetAppBtnText returns for it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class FirstStaticViewMapFunction implements Function {

    /**
     * With no state, one shared instance serves every caller of lambdaFactory$.
     */
    private static final FirstStaticViewMapFunction instance = new FirstStaticViewMapFunction();

    private FirstStaticViewMapFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object object) throws Exception {
        return CPVFirstStaticViewOptions.readGetAppBtnText((Map) object);
    }
}
