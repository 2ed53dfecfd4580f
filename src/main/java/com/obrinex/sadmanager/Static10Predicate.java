package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Filters maps purely by SadManager's answer; a thrown exception leaves test, since it declares
 * throws Exception.
 */
final class Static10Predicate implements Predicate<Map> {

    private static final com.obrinex.sadmanager.Static10Predicate INSTANCE = new com.obrinex.sadmanager.Static10Predicate();

    private Static10Predicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        return SadManager._lambda$static$10(map);
    }

}
