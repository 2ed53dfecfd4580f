/*
 * Passes each Integer, together with the options bound when create built this function, to
 * CPVSecondStaticViewOptions.storeTextColorOfGetAppBtnAgain and returns its result unchanged;
 * since create makes a new function per call, separate options instances never share one.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreTextColorOfGetAppBtnAgainFunction implements Function {
    private final CPVSecondStaticViewOptions options;

    private StoreTextColorOfGetAppBtnAgainFunction(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function create(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new StoreTextColorOfGetAppBtnAgainFunction(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A value that is not an Integer fails this cast with ClassCastException, before the store
        // method is reached.
        return CPVSecondStaticViewOptions.storeTextColorOfGetAppBtnAgain(this.options, (Integer) obj);
    }
}
