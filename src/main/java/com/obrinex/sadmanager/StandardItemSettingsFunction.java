/*
 * Adapts SadManager.addStandardItemSettings to a raw RxJava Function over Lists, shared as one
 * stateless instance through lambdaFactory$.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class StandardItemSettingsFunction implements Function {
    private static final StandardItemSettingsFunction instance = new StandardItemSettingsFunction();

    private StandardItemSettingsFunction() {
    }

    /**
     * Always the same instance, since the class keeps no fields.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.addStandardItemSettings((List) obj);
    }
}
