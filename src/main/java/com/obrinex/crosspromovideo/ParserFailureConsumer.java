/*
 * Binds one parser as an RxJava error consumer; each Throwable goes, together with that parser, to
 * the static optionsParserDidFail, so that static method can reach the parser.
 */
package com.obrinex.crosspromovideo;

import io.reactivex.functions.Consumer;

final class ParserFailureConsumer implements Consumer<Throwable> {

    private final CPVRequestParametersParser parser;

    private ParserFailureConsumer(CPVRequestParametersParser parser) {
        this.parser = parser;
    }

    static Consumer<Throwable> create(CPVRequestParametersParser parser) {
        return new ParserFailureConsumer(parser);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        CPVRequestParametersParser.optionsParserDidFail(parser, throwable);
    }
}
