/*
 * Function that casts each value to List and returns what SadManager.collectReadySpaceParameters
 * yields; any exception from the delegate propagates out of apply to the operator using it.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Function;

import java.util.List;

final class ReadySpaceParametersFunction implements Function {
    private static final ReadySpaceParametersFunction instance = new ReadySpaceParametersFunction();

    private ReadySpaceParametersFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SadManager.collectReadySpaceParameters((List) obj);
    }
}
