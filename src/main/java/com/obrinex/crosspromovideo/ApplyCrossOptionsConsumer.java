package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVCrossOptions;
import com.obrinex.crosspromovideo.options.CPVOptions;

import io.reactivex.functions.Consumer;

/**
 * Captures a CPVOptions at creation and passes it, with each CPVCrossOptions item, to the parser's
 * static method. Items of other types fail the cast.
 */
final class ApplyCrossOptionsConsumer implements Consumer {
    private final CPVOptions arg$1;

    private ApplyCrossOptionsConsumer(CPVOptions cPVOptions) {
        this.arg$1 = cPVOptions;
    }

    public static Consumer lambdaFactory$(CPVOptions cPVOptions) {
        return new ApplyCrossOptionsConsumer(cPVOptions);
    }

    @Override
    public void accept(Object obj) throws Exception {
        CPVRequestParametersParser.applyCrossOptions(this.arg$1, (CPVCrossOptions) obj);
    }
}
