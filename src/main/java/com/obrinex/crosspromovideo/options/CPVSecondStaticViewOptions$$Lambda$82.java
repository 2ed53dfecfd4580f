package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * Tied to one options object, so each factory call builds a new handler; the item must be a
 * Throwable.
 */
final class CPVSecondStaticViewOptions$$Lambda$82 implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$82(CPVSecondStaticViewOptions options) {
        this.options = options;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions options) {
        return new CPVSecondStaticViewOptions$$Lambda$82(options);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.handleSecondError(this.options, (Throwable) obj);
    }
}
