package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Carries the options reference it was created with, so it is not shared; each Throwable is
 * forwarded with that reference.
 */
final class CPVSecondStaticViewOptions$$Lambda$106 implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$106(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$106(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$105(this.options, (Throwable) obj);
    }
}
