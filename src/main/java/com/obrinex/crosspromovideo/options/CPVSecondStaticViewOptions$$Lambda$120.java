package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Each factory call wraps the given options in a new instance; every Throwable is forwarded
 * together with that reference.
 */
final class CPVSecondStaticViewOptions$$Lambda$120 implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$120(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$120(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$119(this.options, (Throwable) obj);
    }
}
