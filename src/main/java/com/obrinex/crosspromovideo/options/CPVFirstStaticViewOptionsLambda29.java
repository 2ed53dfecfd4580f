package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer reused by every caller; a non-Integer item throws before the helper runs.
 */
final class CPVFirstStaticViewOptionsLambda29 implements Consumer {
    private static final CPVFirstStaticViewOptionsLambda29 instance = new CPVFirstStaticViewOptionsLambda29();

    private CPVFirstStaticViewOptionsLambda29() {}

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object o) throws Exception {
        CPVFirstStaticViewOptions._lambda$new$28((Integer) o);
    }
}
