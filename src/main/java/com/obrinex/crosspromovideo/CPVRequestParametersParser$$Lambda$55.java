package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVTimerOptions;

import io.reactivex.functions.Consumer;

/**
 * Consumes CPVTimerOptions items with no bound options, so one instance suffices. Any other item
 * type fails the cast.
 */
final class CPVRequestParametersParser$$Lambda$55 implements Consumer {
    private static final CPVRequestParametersParser$$Lambda$55 instance = new CPVRequestParametersParser$$Lambda$55();

    private CPVRequestParametersParser$$Lambda$55() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$54((CPVTimerOptions) obj);
    }
}
