/*
 * A stateless, shared RxJava Predicate whose answer for each Map is whatever the static
 * SadManager.isFailedTypeNotStandard returns.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FailedTypeNotStandardPredicate implements Predicate<Map> {

    private static final FailedTypeNotStandardPredicate INSTANCE = new FailedTypeNotStandardPredicate();

    private FailedTypeNotStandardPredicate() { }

    public static Predicate<Map> create() {
        return INSTANCE;
    }

    @Override
    public boolean test(Map map) throws Exception {
        // Any exception from this call propagates to the caller.
        return SadManager.isFailedTypeNotStandard(map);
    }

}
