package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVTimerOptions;

import io.reactivex.functions.Consumer;

/**
 * Holds the CPVOptions given to the factory and hands it, with each CPVTimerOptions item, to the
 * static method. Nothing is returned.
 */
final class CPVRequestParametersParser$$Lambda$53 implements Consumer {
    private final CPVOptions arg$1;

    private CPVRequestParametersParser$$Lambda$53(CPVOptions cPVOptions) {
        this.arg$1 = cPVOptions;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new CPVRequestParametersParser$$Lambda$53(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$52(this.arg$1, (CPVTimerOptions) obj);
    }
}
