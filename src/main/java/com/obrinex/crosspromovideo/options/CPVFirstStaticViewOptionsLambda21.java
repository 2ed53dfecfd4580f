package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Binds the options object at creation; each received byte array is passed with it to the helper.
 */
final class CPVFirstStaticViewOptionsLambda21 implements Consumer {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda21(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda21(options);
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$20(options, (byte[]) o);
    }
}
