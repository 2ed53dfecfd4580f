package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;
import com.obrinex.crosspromovideo.options.CPVSecondStaticViewOptions;

final class CPVRequestParametersParser$$Lambda$39 implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    private CPVRequestParametersParser$$Lambda$39(CPVOptions options) {
        this.options = options;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new CPVRequestParametersParser$$Lambda$39(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        // Hands the captured CPVOptions and the emitted CPVSecondStaticViewOptions to the target.
        // Elements of any other type fail the cast.
        CPVRequestParametersParser._lambda$optionsWithDictionary$38(options, (CPVSecondStaticViewOptions) value);
    }
}
