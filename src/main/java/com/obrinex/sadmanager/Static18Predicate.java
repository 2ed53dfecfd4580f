package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Decides per Map through SadManager alone; any exception from SadManager escapes test, which
 * declares throws Exception.
 */
final class Static18Predicate implements Predicate<Map> {

    private static final com.obrinex.sadmanager.Static18Predicate INSTANCE = new com.obrinex.sadmanager.Static18Predicate();

    private Static18Predicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        return SadManager._lambda$static$18(map);
    }

}
