package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * No fields, so the one shared instance is reused; each item must be a byte array.
 */
final class CPVFirstStaticViewOptionsLambda36 implements Consumer {
    private static final CPVFirstStaticViewOptionsLambda36 instance = new CPVFirstStaticViewOptionsLambda36();

    private CPVFirstStaticViewOptionsLambda36() {}

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$35((byte[]) o);
    }
}
