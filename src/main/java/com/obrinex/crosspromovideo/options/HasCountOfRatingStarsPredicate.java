/*
 * Adapts CPVSecondStaticViewOptions.hasCountOfRatingStars to the RxJava Predicate interface.
 * create always returns one shared instance, which holds no state.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasCountOfRatingStarsPredicate implements Predicate {
  private static final HasCountOfRatingStarsPredicate instance =
      new HasCountOfRatingStarsPredicate();

  private HasCountOfRatingStarsPredicate() {}

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    // A value that is not a Map fails this cast, and test returns hasCountOfRatingStars's boolean
    // as is.
    return CPVSecondStaticViewOptions.hasCountOfRatingStars((Map<String, Object>) value);
  }
}
