/*
 * Wraps CPVFirstStaticViewOptions.convertBackgroundImageToBytes as an RxJava Function, handing it
 * each item cast to Bitmap.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class FirstViewBackgroundImageBytesFunction implements Function {
    /**
     * No fields, so one instance is shared by every caller of the factory.
     */
    private static final FirstViewBackgroundImageBytesFunction instance = new FirstViewBackgroundImageBytesFunction();

    private FirstViewBackgroundImageBytesFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.convertBackgroundImageToBytes((Bitmap) o);
    }
}
