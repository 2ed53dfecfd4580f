/*
 * Wraps CPVFirstStaticViewOptions.parseGetAppBtnColor as an RxJava Function that takes each item
 * as a String.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnColorParseFunction implements Function {
    private static final FirstViewGetAppBtnColorParseFunction instance = new FirstViewGetAppBtnColorParseFunction();

    private FirstViewGetAppBtnColorParseFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // An exception thrown by parseGetAppBtnColor propagates out of apply, which declares
        // throws Exception.
        return CPVFirstStaticViewOptions.parseGetAppBtnColor((String) o);
    }
}
