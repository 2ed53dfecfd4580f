/*
 * A stateless, shared RxJava Predicate whose answer for each Map is whatever the static
 * SadManager.isFailedAdKindNotStandard returns.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FailedAdKindNotStandardPredicate implements Predicate<Map> {

    private static final FailedAdKindNotStandardPredicate INSTANCE = new FailedAdKindNotStandardPredicate();

    private FailedAdKindNotStandardPredicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        // Any exception from this call propagates to the caller.
        return SadManager.isFailedAdKindNotStandard(map);
    }

}
