/*
 * Lets an RxJava Function map a Throwable through
 * CPVFirstStaticViewOptions.wrapBackgroundColorError, returning whatever that method produces.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewBackgroundColorErrorFunction implements Function {
  private static final FirstViewBackgroundColorErrorFunction instance = new FirstViewBackgroundColorErrorFunction();

  private FirstViewBackgroundColorErrorFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    // The item must be a Throwable; anything else throws ClassCastException.
    return CPVFirstStaticViewOptions.wrapBackgroundColorError((Throwable) o);
  }
}
