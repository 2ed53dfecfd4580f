package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * New instance per lambdaFactory$ call, holding the options reference passed along with each
 * Throwable.
 */
final class CPVFirstStaticViewOptionsLambda24 implements Consumer {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda24(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda24(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$23(options, (Throwable) o);
    }
}
