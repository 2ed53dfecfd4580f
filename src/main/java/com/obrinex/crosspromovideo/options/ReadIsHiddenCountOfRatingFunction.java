/*
 * Exposes CPVSecondStaticViewOptions.readIsHiddenCountOfRating as an RxJava Function over a Map;
 * lambdaFactory$ hands out one shared stateless instance that is created when the class loads.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadIsHiddenCountOfRatingFunction implements Function {
    private static final ReadIsHiddenCountOfRatingFunction instance = new ReadIsHiddenCountOfRatingFunction();

    private ReadIsHiddenCountOfRatingFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An input that is not a Map throws ClassCastException before the read.
        return CPVSecondStaticViewOptions.readIsHiddenCountOfRating((Map) obj);
    }
}
