/*
 * Adapts CPVSecondStaticViewOptions.readImageOfEmptyStar to the RxJava Function interface. create
 * always returns the same instance, which holds no state.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadImageOfEmptyStarFunction implements Function {
  private static final ReadImageOfEmptyStarFunction instance =
      new ReadImageOfEmptyStarFunction();

  private ReadImageOfEmptyStarFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Map fails this cast with ClassCastException before
    // readImageOfEmptyStar runs.
    return CPVSecondStaticViewOptions.readImageOfEmptyStar((Map<String, Object>) value);
  }
}
