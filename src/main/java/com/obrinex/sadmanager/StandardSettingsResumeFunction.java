/*
 * Adapts SadManager.skipStandardSettingsError to a raw RxJava Function from a Throwable to
 * whatever that call returns, as one shared stateless instance.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

final class StandardSettingsResumeFunction implements Function {
    private static final StandardSettingsResumeFunction instance = new StandardSettingsResumeFunction();

    private StandardSettingsResumeFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Throwable input fails this cast with ClassCastException.
        return SadManager.skipStandardSettingsError((Throwable) obj);
    }
}
