/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapImageOfHalfStarError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapImageOfHalfStarErrorFunction implements Function {
  private static final WrapImageOfHalfStarErrorFunction instance = new WrapImageOfHalfStarErrorFunction();

  private WrapImageOfHalfStarErrorFunction() {
  }

  /**
   * Returns the one shared instance.
   */
  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.wrapImageOfHalfStarError((Throwable) o);
  }
}
