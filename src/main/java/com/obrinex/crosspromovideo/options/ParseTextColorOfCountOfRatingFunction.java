/*
 * Adapts CPVSecondStaticViewOptions.parseTextColorOfCountOfRating to an RxJava Function; the one
 * stateless instance is built when the class loads and is returned by every lambdaFactory$ call.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class ParseTextColorOfCountOfRatingFunction implements Function {
    private static final ParseTextColorOfCountOfRatingFunction instance = new ParseTextColorOfCountOfRatingFunction();

    private ParseTextColorOfCountOfRatingFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An input that is not a String fails the cast with ClassCastException before the parser
        // runs.
        return CPVSecondStaticViewOptions.parseTextColorOfCountOfRating((String) obj);
    }
}
