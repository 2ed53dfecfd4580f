/*
 * Adapts SadManager.randomStandardItems to a raw RxJava Function over Lists, one stateless
 * instance returned by lambdaFactory$.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class StandardRandomItemsFunction implements Function {
    private static final StandardRandomItemsFunction instance = new StandardRandomItemsFunction();

    private StandardRandomItemsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Whatever the call throws propagates out of apply, where RxJava turns it into an error
        // signal.
        return SadManager.randomStandardItems((List) obj);
    }
}
