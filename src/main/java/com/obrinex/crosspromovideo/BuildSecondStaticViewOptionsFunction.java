/*
 * Rx function that casts each value to a Map and returns what
 * CPVRequestParametersParser.buildSecondStaticViewOptions builds from it together with the parser
 * bound at creation.
 */
package com.obrinex.crosspromovideo;

import java.util.Map;

final class BuildSecondStaticViewOptionsFunction implements io.reactivex.functions.Function {

    private final CPVRequestParametersParser parser;

    private BuildSecondStaticViewOptionsFunction(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    /**
     * Each call makes a new function bound to the parser passed in.
     */
    public static io.reactivex.functions.Function lambdaFactory$(CPVRequestParametersParser parser) {
        return new BuildSecondStaticViewOptionsFunction(parser);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return CPVRequestParametersParser.buildSecondStaticViewOptions(parser, (Map) value);
    }
}
