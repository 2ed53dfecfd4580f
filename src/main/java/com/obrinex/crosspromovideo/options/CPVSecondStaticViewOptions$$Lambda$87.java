package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Tied to one options object, so each factory call builds a new adapter; non-Integer items fail
 * the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$87 implements Function {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$87(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new CPVSecondStaticViewOptions$$Lambda$87(options);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions.integerToFirst(this.options, (Integer) obj);
    }
}
