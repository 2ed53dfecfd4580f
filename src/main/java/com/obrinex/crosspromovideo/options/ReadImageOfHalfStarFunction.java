/*
 * Wraps CPVSecondStaticViewOptions.readImageOfHalfStar as an RxJava Function over a Map, through
 * one stateless instance that create returns every time.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadImageOfHalfStarFunction implements Function {
  private static final ReadImageOfHalfStarFunction instance = new ReadImageOfHalfStarFunction();

  private ReadImageOfHalfStarFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-Map input throws ClassCastException here.
    return CPVSecondStaticViewOptions.readImageOfHalfStar((Map) o);
  }
}
