/*
 * Gives each Integer it receives, paired with the options stored when create built it, to
 * CPVSecondStaticViewOptions.storeTextColorOfTitle and returns that result unchanged; each create
 * call makes a separate function bound to its argument.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreTextColorOfTitleFunction implements Function {
    private final CPVSecondStaticViewOptions options;

    private StoreTextColorOfTitleFunction(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function create(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new StoreTextColorOfTitleFunction(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Integer input fails the cast with ClassCastException before storeTextColorOfTitle
        // runs.
        return CPVSecondStaticViewOptions.storeTextColorOfTitle(this.options, (Integer) obj);
    }
}
