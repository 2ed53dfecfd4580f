/*
 * Adapts CPVFirstStaticViewOptions.convertGetAppBtnTextColorToArgb to RxJava's Function interface,
 * so a stream of String colour values can be mapped through it.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewGetAppBtnTextColorArgbFunction implements Function {
  /**
   * Stateless shared instance; a non-String input throws ClassCastException before the delegate
   * runs.
   */
  private static final FirstViewGetAppBtnTextColorArgbFunction instance = new FirstViewGetAppBtnTextColorArgbFunction();

  private FirstViewGetAppBtnTextColorArgbFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    // Null passes the cast and reaches the helper unchanged; the helper's result is returned as
    // is.
    return CPVFirstStaticViewOptions.convertGetAppBtnTextColorToArgb((String) o);
  }
}
