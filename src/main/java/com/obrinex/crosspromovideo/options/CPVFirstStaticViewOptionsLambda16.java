package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Keeps the given options and passes it with each Throwable to the helper; one instance per
 * factory call.
 */
final class CPVFirstStaticViewOptionsLambda16 implements Consumer {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda16(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda16(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$15(options, (Throwable) o);
    }
}
