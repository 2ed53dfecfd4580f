/*
 * Adapts SadManager.awaitStandardViewReady to a raw RxJava Function taking a Pair, returned as one
 * stateless instance by lambdaFactory$.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

final class StandardViewReadyFunction implements Function {
    private static final StandardViewReadyFunction instance = new StandardViewReadyFunction();

    private StandardViewReadyFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Pair input fails this cast with ClassCastException.
        return SadManager.awaitStandardViewReady((Pair) obj);
    }
}
