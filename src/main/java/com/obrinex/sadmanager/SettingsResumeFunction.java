/*
 * Function from a Throwable to whatever SadManager.skipSettingsError returns for it; if that call
 * itself throws, the new exception leaves apply unchanged.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

final class SettingsResumeFunction implements Function {
    private static final SettingsResumeFunction instance = new SettingsResumeFunction();

    private SettingsResumeFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.skipSettingsError((Throwable) obj);
    }
}
