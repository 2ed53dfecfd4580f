/*
 * Stateless RxJava Function shared as one instance. apply casts the item to Map and returns
 * CPVFirstStaticViewOptions.readTitle of it as the next item.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class FirstViewTitleValueFunction implements Function {
  private static final FirstViewTitleValueFunction instance = new FirstViewTitleValueFunction();

  private FirstViewTitleValueFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.readTitle((Map) o);
  }
}
