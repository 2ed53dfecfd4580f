package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;

final class CPVRequestParametersParser$$Lambda$12 implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    /**
     * Captures one CPVOptions, so lambdaFactory$ builds a fresh instance per call rather than
     * sharing one across streams.
     */
    private CPVRequestParametersParser$$Lambda$12(CPVOptions options) {
        this.options = options;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new CPVRequestParametersParser$$Lambda$12(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser._lambda$optionsWithDictionary$11(options, (Integer) value);
    }
}
