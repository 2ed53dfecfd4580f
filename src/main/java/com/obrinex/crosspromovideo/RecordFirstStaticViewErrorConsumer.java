/*
 * RxJava error consumer that forwards each Throwable, together with the CPVRequestParametersParser
 * captured at creation, to the static recordFirstStaticViewError.
 */
package com.obrinex.crosspromovideo;

final class RecordFirstStaticViewErrorConsumer implements io.reactivex.functions.Consumer {

    private final CPVRequestParametersParser parser;

    private RecordFirstStaticViewErrorConsumer(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    public static io.reactivex.functions.Consumer lambdaFactory$(CPVRequestParametersParser parser) {
        // Unlike the stateless helpers, each call builds a new instance bound to the given parser.
        return new RecordFirstStaticViewErrorConsumer(parser);
    }

    @Override
    public void accept(Object value) throws Exception {
        CPVRequestParametersParser.recordFirstStaticViewError(parser, (Throwable) value);
    }
}
