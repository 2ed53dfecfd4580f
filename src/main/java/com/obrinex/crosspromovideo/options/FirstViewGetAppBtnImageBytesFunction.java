/*
 * Wraps CPVFirstStaticViewOptions.convertGetAppBtnImageToBytes as an RxJava Function, handing it
 * each item cast to Bitmap.
 */
package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnImageBytesFunction implements Function {
    /**
     * No fields, so every lambdaFactory$ call returns this same instance.
     */
    private static final FirstViewGetAppBtnImageBytesFunction instance = new FirstViewGetAppBtnImageBytesFunction();

    private FirstViewGetAppBtnImageBytesFunction() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions.convertGetAppBtnImageToBytes((Bitmap) o);
    }
}
