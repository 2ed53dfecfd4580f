package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Shared instance with no fields; consumes byte arrays and throws ClassCastException for any other
 * item.
 */
final class CPVFirstStaticViewOptionsLambda23 implements Consumer {
    private static final CPVFirstStaticViewOptionsLambda23 instance = new CPVFirstStaticViewOptionsLambda23();

    private CPVFirstStaticViewOptionsLambda23() {}

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$22((byte[]) o);
    }
}
