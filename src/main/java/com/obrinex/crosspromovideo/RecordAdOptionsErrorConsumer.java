/*
 * RxJava error consumer that forwards each Throwable, together with the CPVRequestParametersParser
 * captured at creation, to the static recordAdOptionsError.
 */
package com.obrinex.crosspromovideo;

final class RecordAdOptionsErrorConsumer implements io.reactivex.functions.Consumer {

    private final CPVRequestParametersParser parser;

    private RecordAdOptionsErrorConsumer(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    /**
     * Unlike the stateless helpers, each call builds a new instance bound to the given parser.
     */
    public static io.reactivex.functions.Consumer lambdaFactory$(CPVRequestParametersParser parser) {
        return new RecordAdOptionsErrorConsumer(parser);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser.recordAdOptionsError(parser, (Throwable) value);
    }
}
