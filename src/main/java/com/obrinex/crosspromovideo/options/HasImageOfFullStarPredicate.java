/*
 * Stateless RxJava Predicate. create returns the same shared instance each time, and test casts
 * the item to Map and returns CPVSecondStaticViewOptions.hasImageOfFullStar for it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasImageOfFullStarPredicate implements Predicate {
  private static final HasImageOfFullStarPredicate instance = new HasImageOfFullStarPredicate();

  private HasImageOfFullStarPredicate() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    return CPVSecondStaticViewOptions.hasImageOfFullStar((Map) o);
  }
}
