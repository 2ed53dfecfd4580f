/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapImageOfEmptyStarError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapImageOfEmptyStarErrorFunction implements Function {
  private static final WrapImageOfEmptyStarErrorFunction instance = new WrapImageOfEmptyStarErrorFunction();

  private WrapImageOfEmptyStarErrorFunction() {
  }

  /**
   * Returns the one shared instance.
   */
  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.wrapImageOfEmptyStarError((Throwable) o);
  }
}
