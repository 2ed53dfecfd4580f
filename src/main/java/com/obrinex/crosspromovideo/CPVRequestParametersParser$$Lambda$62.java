package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVVideoOptions;

import io.reactivex.functions.Consumer;

/**
 * Accepts CPVVideoOptions items with nothing captured, so the factory always yields the same
 * instance. Other item types throw.
 */
final class CPVRequestParametersParser$$Lambda$62 implements Consumer {
    private static final CPVRequestParametersParser$$Lambda$62 instance = new CPVRequestParametersParser$$Lambda$62();

    private CPVRequestParametersParser$$Lambda$62() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$61((CPVVideoOptions) obj);
    }
}
