/*
 * Adapts CPVSecondStaticViewOptions.readBackgroundColor to the RxJava Function interface through a
 * single shared instance that holds no state.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadBackgroundColorFunction implements Function {
  private static final ReadBackgroundColorFunction instance =
      new ReadBackgroundColorFunction();

  private ReadBackgroundColorFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Map fails this cast with ClassCastException before readBackgroundColor
    // is called.
    return CPVSecondStaticViewOptions.readBackgroundColor((Map<String, Object>) value);
  }
}
