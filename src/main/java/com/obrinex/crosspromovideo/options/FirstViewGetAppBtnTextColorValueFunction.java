/*
 * Wraps CPVFirstStaticViewOptions.readGetAppBtnTextColor as an RxJava Function receiving each item
 * as a raw Map.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class FirstViewGetAppBtnTextColorValueFunction implements Function {
  private static final FirstViewGetAppBtnTextColorValueFunction instance = new FirstViewGetAppBtnTextColorValueFunction();

  private FirstViewGetAppBtnTextColorValueFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    // The raw cast checks only that the item is a Map, not its key or value types.
    return CPVFirstStaticViewOptions.readGetAppBtnTextColor((Map) o);
  }
}
