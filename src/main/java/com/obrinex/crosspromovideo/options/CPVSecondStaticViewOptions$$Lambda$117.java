package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * A fresh instance per factory call keeps its own options reference; String elements are expected,
 * others fail the cast.
 */
final class CPVSecondStaticViewOptions$$Lambda$117 implements Function {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$117(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$117(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$116(this.options, (String) obj);
    }
}
