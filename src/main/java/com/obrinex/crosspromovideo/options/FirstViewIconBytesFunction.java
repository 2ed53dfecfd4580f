/*
 * Wraps CPVFirstStaticViewOptions.convertIconToBytes as an RxJava Function, handing it each item
 * cast to Bitmap.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class FirstViewIconBytesFunction implements Function {
    /**
     * Stateless, so one instance serves all callers.
     */
    private static final FirstViewIconBytesFunction instance = new FirstViewIconBytesFunction();

    private FirstViewIconBytesFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.convertIconToBytes((Bitmap) o);
    }
}
