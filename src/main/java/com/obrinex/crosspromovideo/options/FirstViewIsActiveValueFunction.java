/*
 * Stateless RxJava Function kept as one shared instance. apply casts the item to Map and returns
 * CPVFirstStaticViewOptions.readIsActive of it as the new item.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class FirstViewIsActiveValueFunction implements Function {
  private static final FirstViewIsActiveValueFunction instance = new FirstViewIsActiveValueFunction();

  private FirstViewIsActiveValueFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.readIsActive((Map) o);
  }
}
