/*
 * Typed two-input function that combines a List and a Boolean by calling
 * SadManager.refillReadySmartAds and returning its result.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.BiFunction;

import java.util.List;

final class RefillReadySmartAdsBiFunction implements BiFunction<List, Boolean, Object> {

    private static final RefillReadySmartAdsBiFunction INSTANCE = new RefillReadySmartAdsBiFunction();

    private RefillReadySmartAdsBiFunction() { }

    public static BiFunction<List, Boolean, Object> create() {
        return INSTANCE;
    }

    @Override
    public Object apply(List list, Boolean flag) throws Exception {
        // The list goes first and the flag second, matching the List, Boolean order declared on
        // the class.
        return SadManager.refillReadySmartAds(list, flag);
    }

}
