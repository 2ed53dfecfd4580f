/*
 * Mapping function that casts each value to a raw List and returns what SadManager.addItemSettings
 * produces for it; the singleton keeps no state between calls.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class ItemSettingsFunction implements Function {
    private static final ItemSettingsFunction instance = new ItemSettingsFunction();

    private ItemSettingsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.addItemSettings((List) obj);
    }
}
