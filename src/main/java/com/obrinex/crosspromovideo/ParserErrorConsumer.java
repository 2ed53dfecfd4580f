/*
 * Binds one parser as an RxJava error consumer; each Throwable it receives goes, with that parser,
 * to the static CPVRequestParametersParser.onError.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

final class ParserErrorConsumer implements Consumer<Throwable> {
    private final CPVRequestParametersParser parser;

    private ParserErrorConsumer(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    static Consumer<Throwable> create(CPVRequestParametersParser parser) {
        return new ParserErrorConsumer(parser);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        CPVRequestParametersParser.onError(this.parser, throwable);
    }
}
