/*
 * Wraps a CPVSecondStaticViewOptions instance as an RxJava Function that hands each String,
 * together with that instance, to the static storeTextOfGetAppBtn and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreTextOfGetAppBtnFunction implements Function {
    private final CPVSecondStaticViewOptions options;

    private StoreTextOfGetAppBtnFunction(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new StoreTextOfGetAppBtnFunction(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-String input throws ClassCastException at this cast.
        return CPVSecondStaticViewOptions.storeTextOfGetAppBtn(this.options, (String) obj);
    }
}
