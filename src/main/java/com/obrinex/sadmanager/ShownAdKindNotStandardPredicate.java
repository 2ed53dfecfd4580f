/*
 * Typed predicate over raw Map values whose answer is exactly SadManager.isShownAdKindNotStandard
 * for each map; create returns the one instance built when the class loads.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class ShownAdKindNotStandardPredicate implements Predicate<Map> {

    private static final ShownAdKindNotStandardPredicate INSTANCE = new ShownAdKindNotStandardPredicate();

    private ShownAdKindNotStandardPredicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        return SadManager.isShownAdKindNotStandard(map);
    }

}
