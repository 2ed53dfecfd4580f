package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Tied to one options object, so each factory call builds a new adapter; non-Boolean items fail
 * the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$79 implements Function {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$79(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new CPVSecondStaticViewOptions$$Lambda$79(options);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.booleanToResult(this.options, (Boolean) obj);
    }
}
