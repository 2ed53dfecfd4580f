package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Bound to one options object, so the factory builds a fresh instance per call; elements must be
 * Integer, else ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$103 implements Function {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$103(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$103(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$102(this.options, (Integer) obj);
    }
}
