/*
 * Turns each map into a CPVOptions by calling the parser's static optionsWithTouchOptions; this
 * stateless RxJava mapping function is shared as one instance.
 */
package com.obrinex.crosspromovideo;

import com.obrinex.crosspromovideo.options.CPVOptions;

import io.reactivex.functions.Function;

import java.util.Map;

final class MapToOptionsFunction implements Function<Map<String, Object>, CPVOptions> {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    private static final MapToOptionsFunction instance = new MapToOptionsFunction();

    private MapToOptionsFunction() {}

    static Function<Map<String, Object>, CPVOptions> getInstance() {
        return instance;
    }

    @Override
    public CPVOptions apply(Map<String, Object> map) throws Exception {
        return CPVRequestParametersParser.optionsWithTouchOptions(map);
    }
}
