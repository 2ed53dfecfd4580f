/*
 * Stateless RxJava Function kept as one shared instance. apply casts each item to String and
 * returns CPVSecondStaticViewOptions.parseBackgroundColorOfGetAppBtn of it as the mapped value,
 * and a non-String item throws ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class ParseBackgroundColorOfGetAppBtnFunction implements Function {
    private static final ParseBackgroundColorOfGetAppBtnFunction instance = new ParseBackgroundColorOfGetAppBtnFunction();

    private ParseBackgroundColorOfGetAppBtnFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.parseBackgroundColorOfGetAppBtn((String) obj);
    }
}
