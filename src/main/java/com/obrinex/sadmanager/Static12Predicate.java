package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * This Map filter holds no state; create() always returns the same INSTANCE, and SadManager makes
 * every keep-or-drop decision.
 */
final class Static12Predicate implements Predicate<Map> {

    private static final com.obrinex.sadmanager.Static12Predicate INSTANCE = new com.obrinex.sadmanager.Static12Predicate();

    private Static12Predicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        return SadManager._lambda$static$12(map);
    }

}
