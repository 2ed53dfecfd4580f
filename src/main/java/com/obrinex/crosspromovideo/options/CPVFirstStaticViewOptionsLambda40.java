package com.obrinex.crosspromovideo.options;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * One shared instance casts each item to Bitmap; items of other types make apply throw.
 */
final class CPVFirstStaticViewOptionsLambda40 implements Function {
    private static final CPVFirstStaticViewOptionsLambda40 instance = new CPVFirstStaticViewOptionsLambda40();

    private CPVFirstStaticViewOptionsLambda40() {}

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$39((Bitmap) o);
    }
}
