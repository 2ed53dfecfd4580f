/*
 * Stateless RxJava function that maps a request-parameter map to the result of
 * CPVRequestParametersParser.readDurationTimeToClose.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class ReadDurationTimeToCloseFunction implements io.reactivex.functions.Function {

    private static final ReadDurationTimeToCloseFunction instance = new ReadDurationTimeToCloseFunction();

    private ReadDurationTimeToCloseFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input that is not a Map throws ClassCastException, and parser exceptions propagate as
        // stream errors.
        return CPVRequestParametersParser.readDurationTimeToClose((Map) value);
    }
}
