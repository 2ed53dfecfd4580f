/*
 * A stateless RxJava Function that casts its input to Throwable, passes it to the static
 * wrapBackgroundColorError and returns that call's result.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class WrapBackgroundColorErrorFunction implements Function {
  private static final WrapBackgroundColorErrorFunction instance = new WrapBackgroundColorErrorFunction();

  private WrapBackgroundColorErrorFunction() {
  }

  /**
   * Returns the one shared instance.
   */
  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.wrapBackgroundColorError((Throwable) o);
  }
}
