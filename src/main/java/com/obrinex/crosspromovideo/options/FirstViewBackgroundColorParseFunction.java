/*
 * Adapts CPVFirstStaticViewOptions.parseBackgroundColor to RxJava's Function interface, so a
 * stream of String items can be mapped to whatever that helper returns.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Same shared-instance pattern; a non-String item throws ClassCastException before the helper
 * runs.
 */
final class FirstViewBackgroundColorParseFunction implements Function {
    private static final FirstViewBackgroundColorParseFunction instance = new FirstViewBackgroundColorParseFunction();

    private FirstViewBackgroundColorParseFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Null passes the cast and reaches the helper as null; anything the helper throws
        // propagates out of apply.
        return CPVFirstStaticViewOptions.parseBackgroundColor((String) o);
    }
}
