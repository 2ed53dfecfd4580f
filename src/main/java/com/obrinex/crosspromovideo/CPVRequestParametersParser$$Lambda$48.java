package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVCrossOptions;

import io.reactivex.functions.Consumer;

/**
 * Takes each CPVCrossOptions item with no captured state, so a single instance is shared. Other
 * item types throw ClassCastException.
 */
final class CPVRequestParametersParser$$Lambda$48 implements Consumer {
    private static final CPVRequestParametersParser$$Lambda$48 instance = new CPVRequestParametersParser$$Lambda$48();

    private CPVRequestParametersParser$$Lambda$48() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$47((CPVCrossOptions) obj);
    }
}
