package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Not shared: each instance keeps the options it was built for and hands every Throwable to it.
 */
final class CPVSecondStaticViewOptions$$Lambda$114 implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$114(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$114(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$113(this.options, (Throwable) obj);
    }
}
