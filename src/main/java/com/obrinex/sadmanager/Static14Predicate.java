package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * The predicate answer comes solely from SadManager; because it has no fields, one INSTANCE is
 * shared by all callers.
 */
final class Static14Predicate implements Predicate<Map> {

    private static final com.obrinex.sadmanager.Static14Predicate INSTANCE = new com.obrinex.sadmanager.Static14Predicate();

    private Static14Predicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        return SadManager._lambda$static$14(map);
    }

}
