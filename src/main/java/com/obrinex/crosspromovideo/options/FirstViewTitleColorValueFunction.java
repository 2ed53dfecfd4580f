/*
 * Stateless RxJava Function kept as one shared instance. apply casts each item to Map and returns
 * CPVFirstStaticViewOptions.readTitleColor of that map, so a non-Map item throws
 * ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class FirstViewTitleColorValueFunction implements Function {
  private static final FirstViewTitleColorValueFunction instance = new FirstViewTitleColorValueFunction();

  private FirstViewTitleColorValueFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.readTitleColor((Map) o);
  }
}
