/*
 * Hands each Boolean it receives, together with the options stored when lambdaFactory$ built it,
 * to CPVSecondStaticViewOptions.storeIsHiddenCountOfRating and returns its result as is; every
 * factory call yields a new function.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class StoreIsHiddenCountOfRatingFunction implements Function {
    private final CPVSecondStaticViewOptions options;

    private StoreIsHiddenCountOfRatingFunction(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new StoreIsHiddenCountOfRatingFunction(options);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // An input that is not a Boolean fails the cast with ClassCastException.
        return CPVSecondStaticViewOptions.storeIsHiddenCountOfRating(this.options, (Boolean) obj);
    }
}
