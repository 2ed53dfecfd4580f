/*
 * Stateless RxJava Predicate. create hands out one shared instance, and test casts each item to
 * Map and returns CPVSecondStaticViewOptions.hasImageOfHalfStar of it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasImageOfHalfStarPredicate implements Predicate {
  private static final HasImageOfHalfStarPredicate instance = new HasImageOfHalfStarPredicate();

  private HasImageOfHalfStarPredicate() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    return CPVSecondStaticViewOptions.hasImageOfHalfStar((Map) o);
  }
}
