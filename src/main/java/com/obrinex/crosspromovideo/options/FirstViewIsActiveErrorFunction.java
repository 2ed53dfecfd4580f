/*
 * Stateless RxJava Function with one shared instance. It maps each Throwable to the result of
 * CPVFirstStaticViewOptions.wrapIsActiveError and returns that as the emitted value.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class FirstViewIsActiveErrorFunction implements Function {
  private static final FirstViewIsActiveErrorFunction instance = new FirstViewIsActiveErrorFunction();

  private FirstViewIsActiveErrorFunction() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions.wrapIsActiveError((Throwable) o);
  }
}
