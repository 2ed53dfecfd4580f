/*
 * Wraps CPVFirstStaticViewOptions.parseGetAppBtnTextColor as an RxJava Function that takes each
 * item as a String.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnTextColorParseFunction implements Function {
  private static final FirstViewGetAppBtnTextColorParseFunction instance = new FirstViewGetAppBtnTextColorParseFunction();

  private FirstViewGetAppBtnTextColorParseFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    // Exceptions from parseGetAppBtnTextColor propagate out of apply, which declares throws
    // Exception.
    return CPVFirstStaticViewOptions.parseGetAppBtnTextColor((String) o);
  }
}
