package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVCrossOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;

import io.reactivex.functions.Consumer;

/**
 * Captures a CPVOptions at creation and passes it, with each CPVCrossOptions item, to the parser's
 * static method. Items of other types fail the cast.
 */
final class CPVRequestParametersParser$$Lambda$46 implements Consumer {
    private final CPVOptions arg$1;

    private CPVRequestParametersParser$$Lambda$46(CPVOptions cPVOptions) {
        this.arg$1 = cPVOptions;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new CPVRequestParametersParser$$Lambda$46(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$45(this.arg$1, (CPVCrossOptions) obj);
    }
}
