package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds the options it was made with, so each factory call allocates a new one; non-Integer
 * elements fail the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$111 implements Function {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$111(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$111(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$110(this.options, (Integer) obj);
    }
}
