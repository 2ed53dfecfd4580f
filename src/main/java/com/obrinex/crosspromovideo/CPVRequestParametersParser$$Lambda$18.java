package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;

final class CPVRequestParametersParser$$Lambda$18 implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    /**
     * Each instance keeps its own CPVOptions reference, so one built for one options object never
     * acts on another.
     */
    private CPVRequestParametersParser$$Lambda$18(CPVOptions options) {
        this.options = options;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new CPVRequestParametersParser$$Lambda$18(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$17(options, (Integer) value);
    }
}
