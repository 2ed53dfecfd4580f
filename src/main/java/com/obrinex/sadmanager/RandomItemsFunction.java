/*
 * Function returning SadManager.randomItems applied to each emitted List; the result type is
 * Object, so downstream code must know what the delegate returns.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class RandomItemsFunction implements Function {
    private static final RandomItemsFunction instance = new RandomItemsFunction();

    private RandomItemsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.randomItems((List) obj);
    }
}
