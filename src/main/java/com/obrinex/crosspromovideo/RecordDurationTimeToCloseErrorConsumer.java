/*
 * RxJava error consumer that forwards each Throwable, together with the CPVRequestParametersParser
 * captured at creation, to the static recordDurationTimeToCloseError.
 */
package com.obrinex.crosspromovideo;

final class RecordDurationTimeToCloseErrorConsumer implements io.reactivex.functions.Consumer {

    private final CPVRequestParametersParser parser;

    private RecordDurationTimeToCloseErrorConsumer(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVRequestParametersParser parser) {
        // Unlike the stateless helpers, each call builds a new instance bound to the given parser.
        return new RecordDurationTimeToCloseErrorConsumer(parser);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser.recordDurationTimeToCloseError(parser, (Throwable) value);
    }
}
