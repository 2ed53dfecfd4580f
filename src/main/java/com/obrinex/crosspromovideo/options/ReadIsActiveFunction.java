/*
 * Adapts CPVSecondStaticViewOptions.readIsActive to an RxJava Function over a Map; create returns
 * the single stateless instance made at class load.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadIsActiveFunction implements Function {
  private static final ReadIsActiveFunction instance = new ReadIsActiveFunction();

  private ReadIsActiveFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // Non-Map input fails this cast with ClassCastException.
    return CPVSecondStaticViewOptions.readIsActive((Map) o);
  }
}
