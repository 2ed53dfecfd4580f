/*
 * Function that casts each emitted value to an Android Pair and returns whatever
 * SadManager.requestItems gives back for it, using one shared instance.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

final class RequestItemsFunction implements Function {
    private static final RequestItemsFunction instance = new RequestItemsFunction();

    private RequestItemsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.requestItems((Pair) obj);
    }
}
