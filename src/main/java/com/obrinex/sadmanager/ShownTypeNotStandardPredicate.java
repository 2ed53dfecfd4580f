/*
 * Wraps SadManager.isShownTypeNotStandard as an RxJava Predicate over raw maps, so a filter step
 * passes each map for which that call returns true.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class ShownTypeNotStandardPredicate implements Predicate<Map> {

    private static final ShownTypeNotStandardPredicate INSTANCE = new ShownTypeNotStandardPredicate();

    private ShownTypeNotStandardPredicate() { }

    /**
     * Always the same instance, since the class keeps no fields.
     */
    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        return SadManager.isShownTypeNotStandard(map);
    }

}
