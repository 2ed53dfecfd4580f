/*
 * Function that casts each emitted value to List and returns the result of SadManager.fillOrder on
 * it; one shared stateless instance is reused.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class OrderFunction implements Function {
    private static final OrderFunction instance = new OrderFunction();

    private OrderFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.fillOrder((List) obj);
    }
}
