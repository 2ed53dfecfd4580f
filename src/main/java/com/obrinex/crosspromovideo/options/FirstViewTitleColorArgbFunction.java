/*
 * Stateless shared RxJava Function that casts each item to String and returns the result of
 * CPVFirstStaticViewOptions.convertTitleColorToArgb for it. A non-String item throws
 * ClassCastException.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewTitleColorArgbFunction implements Function {
  private static final FirstViewTitleColorArgbFunction instance = new FirstViewTitleColorArgbFunction();

  private FirstViewTitleColorArgbFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.convertTitleColorToArgb((String) o);
  }
}
