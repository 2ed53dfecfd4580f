/*
 * Sends each Integer, with the options held since lambdaFactory$ created this function, to
 * CPVSecondStaticViewOptions.storeTextColorOfGetAppBtn and returns its result as is; every factory
 * call returns a new function.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreTextColorOfGetAppBtnFunction implements Function {
    private final CPVSecondStaticViewOptions options;

    private StoreTextColorOfGetAppBtnFunction(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new StoreTextColorOfGetAppBtnFunction(options);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Input that is not an Integer throws ClassCastException here.
        return CPVSecondStaticViewOptions.storeTextColorOfGetAppBtn(this.options, (Integer) obj);
    }
}
