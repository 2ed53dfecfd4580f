/*
 * Exposes CPVSecondStaticViewOptions.readImageOfGetAppBtn as an RxJava Function over a Map; create
 * returns the same stateless instance on each call.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadImageOfGetAppBtnFunction implements Function {
  private static final ReadImageOfGetAppBtnFunction instance = new ReadImageOfGetAppBtnFunction();

  private ReadImageOfGetAppBtnFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // The cast rejects non-Map input with ClassCastException.
    return CPVSecondStaticViewOptions.readImageOfGetAppBtn((Map) o);
  }
}
