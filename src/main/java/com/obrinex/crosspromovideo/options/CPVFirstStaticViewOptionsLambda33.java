package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Shared stateless mapper over Bitmap items; any other item type throws ClassCastException on the
 * cast.
 */
final class CPVFirstStaticViewOptionsLambda33 implements Function {
    private static final CPVFirstStaticViewOptionsLambda33 instance = new CPVFirstStaticViewOptionsLambda33();

    private CPVFirstStaticViewOptionsLambda33() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$32((Bitmap) o);
    }
}
