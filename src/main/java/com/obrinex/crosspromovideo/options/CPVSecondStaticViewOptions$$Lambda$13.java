package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Carries its options reference, so the factory allocates a new instance each time; Integer
 * elements only, others throw ClassCastException.
 */
final class CPVSecondStaticViewOptions$$Lambda$13 implements Function {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$13(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Function lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$13(cPVSecondStaticViewOptions);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return CPVSecondStaticViewOptions._lambda$new$12(this.options, (Integer) obj);
    }
}
