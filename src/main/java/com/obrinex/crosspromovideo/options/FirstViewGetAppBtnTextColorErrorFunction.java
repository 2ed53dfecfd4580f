/*
 * Wraps CPVFirstStaticViewOptions.wrapGetAppBtnTextColorError as an RxJava Function from a
 * Throwable item to that method's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnTextColorErrorFunction implements Function {
  /**
   * Stateless, so this single instance is reused on every call.
   */
  private static final FirstViewGetAppBtnTextColorErrorFunction instance = new FirstViewGetAppBtnTextColorErrorFunction();

  private FirstViewGetAppBtnTextColorErrorFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.wrapGetAppBtnTextColorError((Throwable) o);
  }
}
