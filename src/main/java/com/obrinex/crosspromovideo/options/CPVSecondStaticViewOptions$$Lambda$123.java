package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Bound to the options passed to the factory, so instances are never shared; a non-String element
 * fails the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$123 implements Function {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$123(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$123(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$122(this.options, (String) obj);
    }
}
