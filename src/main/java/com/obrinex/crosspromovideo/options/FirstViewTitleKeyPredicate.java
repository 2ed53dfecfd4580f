/*
 * Stateless RxJava Predicate kept as a single shared instance. test casts each item to Map and
 * returns CPVFirstStaticViewOptions.hasTitleKey for it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class FirstViewTitleKeyPredicate implements Predicate {
  private static final FirstViewTitleKeyPredicate instance = new FirstViewTitleKeyPredicate();

  private FirstViewTitleKeyPredicate() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.hasTitleKey((Map) o);
  }
}
