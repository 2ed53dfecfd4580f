package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Because it has no fields, a single INSTANCE is reused, and each Map is kept or dropped by
 * SadManager's result.
 */
final class Static16Predicate implements Predicate<Map> {

    private static final com.obrinex.sadmanager.Static16Predicate INSTANCE = new com.obrinex.sadmanager.Static16Predicate();

    private Static16Predicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        return SadManager._lambda$static$16(map);
    }

}
