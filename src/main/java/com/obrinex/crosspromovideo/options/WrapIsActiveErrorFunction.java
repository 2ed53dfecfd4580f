/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapIsActiveError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapIsActiveErrorFunction implements Function {
  private static final WrapIsActiveErrorFunction instance = new WrapIsActiveErrorFunction();

  private WrapIsActiveErrorFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.wrapIsActiveError((Throwable) o);
  }
}
