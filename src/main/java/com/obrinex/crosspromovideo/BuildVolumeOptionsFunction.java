/*
 * Rx function that casts each value to a Map and returns what
 * CPVRequestParametersParser.buildVolumeOptions builds from it together with the parser bound at
 * creation.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

final class BuildVolumeOptionsFunction implements Function {
    private final CPVRequestParametersParser arg$1;

    private BuildVolumeOptionsFunction(CPVRequestParametersParser cPVRequestParametersParser) {
        this.arg$1 = cPVRequestParametersParser;
    }

    /**
     * Each call makes a new function bound to the parser passed in.
     */
    public static Function lambdaFactory$(CPVRequestParametersParser cPVRequestParametersParser) {
        return new BuildVolumeOptionsFunction(cPVRequestParametersParser);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVRequestParametersParser.buildVolumeOptions(this.arg$1, (Map) obj);
    }
}
