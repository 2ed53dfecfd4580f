/*
 * Filter predicate whose verdict for each emitted List is exactly the boolean from
 * SadManager.hasItems; the value is cast to a raw List first.
 */
package com.obrinex.sadmanager;

import io.reactivex.functions.Predicate;

import java.util.List;

final class HasItemsPredicate implements Predicate {
    private static final HasItemsPredicate instance = new HasItemsPredicate();

    private HasItemsPredicate() {
    }

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        return SadManager.hasItems((List) obj);
    }
}
