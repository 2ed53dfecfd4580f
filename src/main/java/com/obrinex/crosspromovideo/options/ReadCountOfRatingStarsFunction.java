/*
 * Adapts CPVSecondStaticViewOptions.readCountOfRatingStars to the RxJava Function interface
 * through one shared instance that holds no state.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadCountOfRatingStarsFunction implements Function {
  private static final ReadCountOfRatingStarsFunction instance =
      new ReadCountOfRatingStarsFunction();

  private ReadCountOfRatingStarsFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Map fails this cast with ClassCastException before
    // readCountOfRatingStars runs.
    return CPVSecondStaticViewOptions.readCountOfRatingStars((Map<String, Object>) value);
  }
}
