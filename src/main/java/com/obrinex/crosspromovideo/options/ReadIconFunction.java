/*
 * Adapts CPVSecondStaticViewOptions.readIcon to the RxJava Function interface, and create hands
 * out one shared instance that holds no state.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadIconFunction implements Function {
  private static final ReadIconFunction instance =
      new ReadIconFunction();

  private ReadIconFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Map fails this cast before readIcon is reached.
    return CPVSecondStaticViewOptions.readIcon((Map<String, Object>) value);
  }
}
