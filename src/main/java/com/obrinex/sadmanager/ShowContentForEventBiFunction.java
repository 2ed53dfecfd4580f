/*
 * Two-input function that casts its first argument to Map and its second to List, then returns
 * SadManager.showContentForEvent's result; the argument order fixes which source is which.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

final class ShowContentForEventBiFunction implements BiFunction {
    private static final ShowContentForEventBiFunction instance = new ShowContentForEventBiFunction();

    private ShowContentForEventBiFunction() {
    }

    public static BiFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) throws Exception {
        return SadManager.showContentForEvent((Map) obj, (List) obj2);
    }
}
