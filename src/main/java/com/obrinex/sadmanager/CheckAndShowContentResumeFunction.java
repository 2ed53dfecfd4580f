/*
 * A stateless, shared RxJava Function that casts its input to Throwable and returns whatever the
 * static SadManager.skipAvailableContentError gives for it.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

final class CheckAndShowContentResumeFunction implements Function {
    private static final CheckAndShowContentResumeFunction instance = new CheckAndShowContentResumeFunction();

    private CheckAndShowContentResumeFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // A non-Throwable input throws ClassCastException here.
        return SadManager.skipAvailableContentError((Throwable) obj);
    }
}
