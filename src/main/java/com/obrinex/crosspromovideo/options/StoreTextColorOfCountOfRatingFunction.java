/*
 * Forwards each Integer, paired with the options captured by create, to
 * CPVSecondStaticViewOptions.storeTextColorOfCountOfRating and returns that result unchanged; each
 * create call builds a new function holding its own options reference.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreTextColorOfCountOfRatingFunction implements Function {
    private final CPVSecondStaticViewOptions options;

    private StoreTextColorOfCountOfRatingFunction(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Function create(CPVSecondStaticViewOptions options) {
        return new StoreTextColorOfCountOfRatingFunction(options);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Non-Integer input throws ClassCastException before the store call.
        return CPVSecondStaticViewOptions.storeTextColorOfCountOfRating(this.options, (Integer) obj);
    }
}
