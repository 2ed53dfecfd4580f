/*
 * Adapts SadManager.addStandardGlobalSettings to a raw RxJava Function, so a map step replaces
 * each List with that call's result.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class StandardGlobalSettingsFunction implements Function {
    private static final StandardGlobalSettingsFunction instance = new StandardGlobalSettingsFunction();

    private StandardGlobalSettingsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-List input fails this cast with ClassCastException.
        return SadManager.addStandardGlobalSettings((List) obj);
    }
}
