/*
 * Stateless RxJava function that maps an orientation name string to whatever
 * CPVRequestParametersParser.orientationFromName returns.
 */
package com.obrinex.crosspromovideo;

final class OrientationFromNameFunction implements io.reactivex.functions.Function {

    private static final OrientationFromNameFunction instance = new OrientationFromNameFunction();

    private OrientationFromNameFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Exceptions from the parser propagate out of apply and become a stream error.
        return CPVRequestParametersParser.orientationFromName((String) value);
    }
}
