package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVVolumeOptions;

import io.reactivex.functions.Consumer;

/**
 * Consumes CPVVolumeOptions with no captured state. The same instance is returned every time, and
 * other item types fail the cast.
 */
final class CPVRequestParametersParser$$Lambda$69 implements Consumer {
    private static final CPVRequestParametersParser$$Lambda$69 instance = new CPVRequestParametersParser$$Lambda$69();

    private CPVRequestParametersParser$$Lambda$69() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$68((CPVVolumeOptions) obj);
    }
}
