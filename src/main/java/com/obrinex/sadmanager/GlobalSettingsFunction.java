/*
 * Transforms an emitted List by passing it to SadManager.addGlobalSettings and returning that
 * call's result; lambdaFactory$ hands back the same stateless instance every time.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class GlobalSettingsFunction implements Function {
    private static final GlobalSettingsFunction instance = new GlobalSettingsFunction();

    private GlobalSettingsFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.addGlobalSettings((List) obj);
    }
}
