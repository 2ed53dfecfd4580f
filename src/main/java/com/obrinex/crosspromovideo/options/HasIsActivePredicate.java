/*
 * Stateless shared RxJava Predicate returned by create. test casts each item to Map and returns
 * CPVSecondStaticViewOptions.hasIsActive for that map.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasIsActivePredicate implements Predicate {
  private static final HasIsActivePredicate instance = new HasIsActivePredicate();

  private HasIsActivePredicate() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    return CPVSecondStaticViewOptions.hasIsActive((Map) o);
  }
}
