/*
 * Maps each emitted Android Pair to the result of SadManager.readySpacesOf; a single shared
 * instance is returned by lambdaFactory$ on every call.
 */
package com.obrinex.sadmanager;

import android.util.Pair;

import io.reactivex.functions.Function;

final class ReadySpacesFunction implements Function {
    private static final ReadySpacesFunction instance = new ReadySpacesFunction();

    private ReadySpacesFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.readySpacesOf((Pair) obj);
    }
}
