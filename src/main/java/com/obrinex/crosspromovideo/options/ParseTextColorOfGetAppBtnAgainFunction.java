/*
 * Wraps CPVSecondStaticViewOptions.parseTextColorOfGetAppBtnAgain as an RxJava Function; since it
 * holds no state, the single instance made at class load is shared by every lambdaFactory$ caller.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class ParseTextColorOfGetAppBtnAgainFunction implements Function {
    private static final ParseTextColorOfGetAppBtnAgainFunction instance = new ParseTextColorOfGetAppBtnAgainFunction();

    private ParseTextColorOfGetAppBtnAgainFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-String input throws ClassCastException here.
        return CPVSecondStaticViewOptions.parseTextColorOfGetAppBtnAgain((String) obj);
    }
}
