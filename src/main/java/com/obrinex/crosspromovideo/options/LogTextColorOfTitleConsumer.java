/*
 * Unlike the other logging consumers here, this RxJava Consumer keeps the
 * CPVSecondStaticViewOptions passed to lambdaFactory$, and each factory call builds a new
 * instance. accept casts the item to Integer and passes it with that options object to
 * CPVSecondStaticViewOptions.logTextColorOfTitle.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogTextColorOfTitleConsumer implements Consumer {
    private final CPVSecondStaticViewOptions options;

    private LogTextColorOfTitleConsumer(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        this.options = cPVSecondStaticViewOptions;
    }

    public static Consumer lambdaFactory$(CPVSecondStaticViewOptions cPVSecondStaticViewOptions) {
        return new LogTextColorOfTitleConsumer(cPVSecondStaticViewOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVSecondStaticViewOptions.logTextColorOfTitle(this.options, (Integer) obj);
    }
}
