/*
 * A stateless, shared RxJava Predicate whose answer for each Map is whatever the static
 * SadManager.isClosedAdKindNotStandard returns.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class ClosedAdKindNotStandardPredicate implements Predicate<Map> {

    private static final ClosedAdKindNotStandardPredicate INSTANCE = new ClosedAdKindNotStandardPredicate();

    private ClosedAdKindNotStandardPredicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        // Any exception from this call propagates to the caller.
        return SadManager.isClosedAdKindNotStandard(map);
    }

}
