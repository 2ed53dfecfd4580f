package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Each instance keeps the options it was built with and forwards it alongside every Throwable.
 */
final class CPVFirstStaticViewOptionsLambda30 implements Consumer {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda30(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda30(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$29(options, (Throwable) o);
    }
}
