/*
 * Adapts CPVSecondStaticViewOptions.readCountOfRating to the RxJava Function interface, and create
 * always returns the same instance, which holds no state.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadCountOfRatingFunction implements Function {
  private static final ReadCountOfRatingFunction instance =
      new ReadCountOfRatingFunction();

  private ReadCountOfRatingFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Map fails this cast, and readCountOfRating's result becomes apply's
    // output.
    return CPVSecondStaticViewOptions.readCountOfRating((Map<String, Object>) value);
  }
}
