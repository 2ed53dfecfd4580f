/*
 * RxJava error consumer that forwards each Throwable, together with the parser held in arg$1, to
 * CPVRequestParametersParser.recordVideoOptionsError.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

final class RecordVideoOptionsErrorConsumer implements Consumer {
    private final CPVRequestParametersParser arg$1;

    private RecordVideoOptionsErrorConsumer(CPVRequestParametersParser cPVRequestParametersParser) {
        this.arg$1 = cPVRequestParametersParser;
    }

    public static Consumer lambdaFactory$(CPVRequestParametersParser cPVRequestParametersParser) {
        // A fresh instance is built on each call, because each one is bound to the parser passed
        // in.
        return new RecordVideoOptionsErrorConsumer(cPVRequestParametersParser);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The parser goes first, and a value that is not a Throwable throws ClassCastException.
        CPVRequestParametersParser.recordVideoOptionsError(this.arg$1, (Throwable) obj);
    }
}
