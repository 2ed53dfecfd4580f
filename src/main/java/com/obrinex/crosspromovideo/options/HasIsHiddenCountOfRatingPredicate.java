/*
 * Stateless RxJava Predicate. create returns the same single instance, and test casts each item to
 * Map and returns CPVSecondStaticViewOptions.hasIsHiddenCountOfRating for it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasIsHiddenCountOfRatingPredicate implements Predicate {
  private static final HasIsHiddenCountOfRatingPredicate instance = new HasIsHiddenCountOfRatingPredicate();

  private HasIsHiddenCountOfRatingPredicate() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    return CPVSecondStaticViewOptions.hasIsHiddenCountOfRating((Map) o);
  }
}
