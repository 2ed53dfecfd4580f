/*
 * Maps a Throwable to a CPVOptions by calling the parser's static fallbackOptions; this stateless
 * function is shared as one instance.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;

import io.reactivex.functions.Function;

final class ThrowableFallbackFunction implements Function<Throwable, CPVOptions> {
    /**
     * The private constructor plus this field keep a single shared instance.
     */
    private static final ThrowableFallbackFunction instance = new ThrowableFallbackFunction();

    private ThrowableFallbackFunction() {}

    static Function<Throwable, CPVOptions> getInstance() {
        return instance;
    }

    @Override
    public CPVOptions apply(Throwable throwable) throws Exception {
        return CPVRequestParametersParser.fallbackOptions(throwable);
    }
}
