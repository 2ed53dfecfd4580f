package com.obrinex.crosspromovideo;

import java.util.Map;

final class CPVRequestParametersParser$$Lambda$38 implements io.reactivex.functions.Function {

    private final CPVRequestParametersParser parser;

    /**
     * Unlike most Map functions here, this one captures the parser, so lambdaFactory$ allocates a
     * new instance per call.
     */
    private CPVRequestParametersParser$$Lambda$38(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    public static io.reactivex.functions.Function lambdaFactory$(CPVRequestParametersParser parser) {
        return new CPVRequestParametersParser$$Lambda$38(parser);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser._lambda$optionsWithDictionary$37(parser, (Map) value);
    }
}
