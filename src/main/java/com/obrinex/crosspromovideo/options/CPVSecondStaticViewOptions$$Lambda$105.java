package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

/**
 * A new instance per factory call, holding the options it was made for; accepts Integer elements
 * and returns nothing.
 */
final class CPVSecondStaticViewOptions$$Lambda$105 implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private CPVSecondStaticViewOptions$$Lambda$105(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new CPVSecondStaticViewOptions$$Lambda$105(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions._lambda$new$104(this.options, (Integer) obj);
    }
}
