/*
 * Passes each Integer, together with the options captured by lambdaFactory$, to
 * CPVSecondStaticViewOptions.storeBackgroundColorOfGetAppBtn and returns its result as is; every
 * factory call makes a separate function holding its own options reference.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreBackgroundColorOfGetAppBtnFunction implements Function {
    private final CPVSecondStaticViewOptions options;

    private StoreBackgroundColorOfGetAppBtnFunction(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new StoreBackgroundColorOfGetAppBtnFunction(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Integer input throws ClassCastException here, before the store method runs.
        return CPVSecondStaticViewOptions.storeBackgroundColorOfGetAppBtn(this.options, (Integer) obj);
    }
}
