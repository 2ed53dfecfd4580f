/*
 * Presents CPVSecondStaticViewOptions.readImageOfFullStar as an RxJava Function over a Map; create
 * hands back the one stateless instance built at class load.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadImageOfFullStarFunction implements Function {
  private static final ReadImageOfFullStarFunction instance = new ReadImageOfFullStarFunction();

  private ReadImageOfFullStarFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-Map input throws ClassCastException on this cast.
    return CPVSecondStaticViewOptions.readImageOfFullStar((Map) o);
  }
}
