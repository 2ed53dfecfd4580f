package com.obrinex.crosspromovideo;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Function that reads the orientation value out of the map.
 */
final class CPVRequestParametersParser$$Lambda$10 implements Function {
    /**
     * Holds no state, so one shared instance serves every use.
     */
    private static final CPVRequestParametersParser$$Lambda$10 instance = new CPVRequestParametersParser$$Lambda$10();

    private CPVRequestParametersParser$$Lambda$10() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    /**
     * A present but non-String value throws ClassCastException, and an absent key yields null.
     */
    public Object apply(Object obj) throws Exception {
        return (String) ((Map) obj).get("orientation");
    }
}
