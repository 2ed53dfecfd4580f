/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapImageOfFullStarError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapImageOfFullStarErrorFunction implements Function {
  private static final WrapImageOfFullStarErrorFunction instance = new WrapImageOfFullStarErrorFunction();

  private WrapImageOfFullStarErrorFunction() {
  }

  /**
   * Returns the one shared instance.
   */
  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.wrapImageOfFullStarError((Throwable) o);
  }
}
