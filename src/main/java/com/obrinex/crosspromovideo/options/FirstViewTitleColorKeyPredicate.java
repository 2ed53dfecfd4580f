/*
 * Stateless RxJava Predicate with one shared instance. test casts each item to Map and returns
 * CPVFirstStaticViewOptions.hasTitleColorKey for it, so a non-Map item throws ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstViewTitleColorKeyPredicate implements Predicate {
  private static final FirstViewTitleColorKeyPredicate instance = new FirstViewTitleColorKeyPredicate();

  private FirstViewTitleColorKeyPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.hasTitleColorKey((Map) o);
  }
}
