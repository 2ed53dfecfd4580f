package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Single shared instance; each item is cast to an Android Bitmap before being handed to the
 * helper.
 */
final class CPVFirstStaticViewOptionsLambda20 implements Function {
    private static final CPVFirstStaticViewOptionsLambda20 instance = new CPVFirstStaticViewOptionsLambda20();

    private CPVFirstStaticViewOptionsLambda20() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$19((Bitmap) o);
    }
}
