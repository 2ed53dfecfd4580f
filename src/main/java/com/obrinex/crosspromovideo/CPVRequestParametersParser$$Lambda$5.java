package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;

import io.reactivex.functions.Consumer;

/**
 * Binds a CPVOptions and forwards it with each Integer item. Any other item type fails the cast
 * before the handler runs.
 */
final class CPVRequestParametersParser$$Lambda$5 implements Consumer {
    private final CPVOptions arg$1;

    private CPVRequestParametersParser$$Lambda$5(CPVOptions cPVOptions) {
        this.arg$1 = cPVOptions;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new CPVRequestParametersParser$$Lambda$5(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$4(this.arg$1, (Integer) obj);
    }
}
