/*
 * Wraps CPVFirstStaticViewOptions.isBackgroundImageBitmap as an RxJava Predicate, so a filter step
 * keeps only Map items for which it returns true.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstViewBackgroundImageBitmapPredicate implements Predicate {
    /**
     * Stateless; the factory returns this one instance.
     */
    private static final FirstViewBackgroundImageBitmapPredicate instance = new FirstViewBackgroundImageBitmapPredicate();

    private FirstViewBackgroundImageBitmapPredicate() {}

    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(Object o) throws Exception {
        return CPVFirstStaticViewOptions.isBackgroundImageBitmap((Map) o);
    }
}
