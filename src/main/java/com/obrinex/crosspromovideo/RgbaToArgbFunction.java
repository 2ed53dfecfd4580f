/*
 * Stateless RxJava function that maps a colour string to the result of
 * CPVRequestParametersParser.rgbaToArgb.
 */
package com.obrinex.crosspromovideo;

final class RgbaToArgbFunction implements io.reactivex.functions.Function {

    private static final RgbaToArgbFunction instance = new RgbaToArgbFunction();

    private RgbaToArgbFunction() {}

    public static io.reactivex.functions.Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Input that is not a String throws ClassCastException here.
        return CPVRequestParametersParser.rgbaToArgb((String) value);
    }
}
