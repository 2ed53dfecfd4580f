package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVVolumeOptions;

import io.reactivex.functions.Consumer;

/**
 * Binds a CPVOptions and passes it, with each CPVVolumeOptions item, to the static method. Each
 * factory call creates a fresh wrapper.
 */
final class CPVRequestParametersParser$$Lambda$67 implements Consumer {
    private final CPVOptions arg$1;

    private CPVRequestParametersParser$$Lambda$67(CPVOptions cPVOptions) {
        this.arg$1 = cPVOptions;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new CPVRequestParametersParser$$Lambda$67(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$66(this.arg$1, (CPVVolumeOptions) obj);
    }
}
