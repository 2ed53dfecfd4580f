package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Keeps the options given to the factory, one new instance per call; each Throwable is passed
 * along with it.
 */
final class CPVSecondStaticViewOptions$$Lambda$126 implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$126(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$126(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$125(this.options, (Throwable) obj);
    }
}
