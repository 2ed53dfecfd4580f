/*
 * Wraps a CPVSecondStaticViewOptions instance as an RxJava Function that hands each String,
 * together with that instance, to the static storeTextOfTitle and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreTextOfTitleFunction implements Function {
    private final CPVSecondStaticViewOptions options;

    private StoreTextOfTitleFunction(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new StoreTextOfTitleFunction(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-String input throws ClassCastException at this cast.
        return CPVSecondStaticViewOptions.storeTextOfTitle(this.options, (String) obj);
    }
}
