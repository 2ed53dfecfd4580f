package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVFirstStaticViewOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;

final class CPVRequestParametersParser$$Lambda$32 implements io.reactivex.functions.Consumer {

    private final CPVOptions options;

    private CPVRequestParametersParser$$Lambda$32(CPVOptions options) {
        this.options = options;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVOptions options) {
        return new CPVRequestParametersParser$$Lambda$32(options);
    }

    @Override
    public void accept(Object value) throws Exception {
        // Pairs the captured CPVOptions with each CPVFirstStaticViewOptions. A new instance per
        // factory call keeps different options objects apart.
        CPVRequestParametersParser._lambda$optionsWithDictionary$31(options, (CPVFirstStaticViewOptions) value);
    }
}
