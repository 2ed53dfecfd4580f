package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * A new instance per factory call, bound to its options, which is passed with each Throwable.
 */
final class CPVFirstStaticViewOptionsLambda37 implements Consumer {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda37(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda37(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$36(options, (Throwable) o);
    }
}
