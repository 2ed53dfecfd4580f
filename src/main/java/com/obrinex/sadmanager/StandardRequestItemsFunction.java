/*
 * Adapts SadManager.standardRequestItems to a raw RxJava Function taking an android.util.Pair,
 * shared as one stateless instance.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

final class StandardRequestItemsFunction implements Function {
    private static final StandardRequestItemsFunction instance = new StandardRequestItemsFunction();

    private StandardRequestItemsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The Pair is passed whole; the types of its two members go unchecked here.
        return SadManager.standardRequestItems((Pair) obj);
    }
}
