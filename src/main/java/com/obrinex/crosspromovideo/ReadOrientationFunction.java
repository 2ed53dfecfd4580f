/*
 * Stateless RxJava function that returns the map's "orientation" entry as a String.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadOrientationFunction implements Function {
    private static final ReadOrientationFunction instance = new ReadOrientationFunction();

    private ReadOrientationFunction() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    public Object apply(Object obj) throws Exception {
        // A missing key yields null, which RxJava 2's map rejects, and a value that is not a
        // String throws ClassCastException.
        return (String) ((Map) obj).get("orientation");
    }
}
