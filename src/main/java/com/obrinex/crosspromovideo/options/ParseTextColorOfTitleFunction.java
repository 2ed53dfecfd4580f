/*
 * Turns CPVSecondStaticViewOptions.parseTextColorOfTitle into an RxJava Function; lambdaFactory$
 * returns the same stateless instance each time, built when the class loads.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class ParseTextColorOfTitleFunction implements Function {
    private static final ParseTextColorOfTitleFunction instance = new ParseTextColorOfTitleFunction();

    private ParseTextColorOfTitleFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Casting a non-String input throws ClassCastException.
        return CPVSecondStaticViewOptions.parseTextColorOfTitle((String) obj);
    }
}
