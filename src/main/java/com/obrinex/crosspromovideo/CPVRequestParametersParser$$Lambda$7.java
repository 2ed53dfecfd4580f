package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

/**
 * Stateless Integer consumer sharing one instance. Unlike the CPVOptions-bound variant, nothing is
 * passed alongside the item.
 */
final class CPVRequestParametersParser$$Lambda$7 implements Consumer {
    private static final CPVRequestParametersParser$$Lambda$7 instance = new CPVRequestParametersParser$$Lambda$7();

    private CPVRequestParametersParser$$Lambda$7() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$6((Integer) obj);
    }
}
