/*
 * Rx function that casts each value to a Map and returns what
 * CPVRequestParametersParser.buildCrossOptions builds from it together with the parser bound at
 * creation.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

final class BuildCrossOptionsFunction implements Function {
    private final CPVRequestParametersParser arg$1;

    private BuildCrossOptionsFunction(CPVRequestParametersParser cPVRequestParametersParser) {
        this.arg$1 = cPVRequestParametersParser;
    }

    public static Function lambdaFactory$(CPVRequestParametersParser cPVRequestParametersParser) {
        return new BuildCrossOptionsFunction(cPVRequestParametersParser);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The bound parser goes first, as the static method's first argument.
        return CPVRequestParametersParser.buildCrossOptions(this.arg$1, (Map) obj);
    }
}
