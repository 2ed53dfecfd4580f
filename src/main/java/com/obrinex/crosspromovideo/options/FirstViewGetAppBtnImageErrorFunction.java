/*
 * Wraps CPVFirstStaticViewOptions.wrapGetAppBtnImageError as an RxJava Function from a Throwable
 * item to that method's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnImageErrorFunction implements Function {
  /**
   * Stateless, so one instance is shared.
   */
  private static final FirstViewGetAppBtnImageErrorFunction instance = new FirstViewGetAppBtnImageErrorFunction();

  private FirstViewGetAppBtnImageErrorFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.wrapGetAppBtnImageError((Throwable) o);
  }
}
