package com.obrinex.crosspromovideo;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Used as a filter, it drops maps that have no orientation key. It is stateless, so one
 * instance is shared.
 */
final class MapPredicate implements Predicate<Map<String, Object>> {
    private static final MapPredicate instance = new MapPredicate();

    private MapPredicate() {}

    static Predicate<Map<String, Object>> getInstance() {
        return instance;
    }

    @Override
    public boolean test(Map<String, Object> mStringObjectMap) throws Exception {
        return CPVRequestParametersParser.hasOrientation(mStringObjectMap);
    }
}
