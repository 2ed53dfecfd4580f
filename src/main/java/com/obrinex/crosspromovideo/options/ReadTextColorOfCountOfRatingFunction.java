/*
 * Wraps CPVSecondStaticViewOptions.readTextColorOfCountOfRating as an RxJava Function over a Map;
 * the single stateless instance is built at class load and returned by every lambdaFactory$ call.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadTextColorOfCountOfRatingFunction implements Function {
    private static final ReadTextColorOfCountOfRatingFunction instance = new ReadTextColorOfCountOfRatingFunction();

    private ReadTextColorOfCountOfRatingFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Non-Map input fails the cast with ClassCastException.
        return CPVSecondStaticViewOptions.readTextColorOfCountOfRating((Map) obj);
    }
}
