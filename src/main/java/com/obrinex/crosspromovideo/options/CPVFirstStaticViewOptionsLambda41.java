package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Keeps the options given at creation and uses it with each byte array item; one instance per
 * call.
 */
final class CPVFirstStaticViewOptionsLambda41 implements Function {
    private final CPVFirstStaticViewOptions options;

    private CPVFirstStaticViewOptionsLambda41(CPVFirstStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVFirstStaticViewOptions options) {
        return new CPVFirstStaticViewOptionsLambda41(options);
    }

    @Override
    public Object apply(Object o) throws Exception {
        return CPVFirstStaticViewOptions._lambda$new$40(options, (byte[]) o);
    }
}
