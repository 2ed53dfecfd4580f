/*
 * Function from a Throwable to the value SadManager.skipGetContentError returns for it; an
 * exception thrown by that call propagates out of apply unchanged.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

final class GetContentResumeFunction implements Function {
    private static final GetContentResumeFunction instance = new GetContentResumeFunction();

    private GetContentResumeFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.skipGetContentError((Throwable) obj);
    }
}
