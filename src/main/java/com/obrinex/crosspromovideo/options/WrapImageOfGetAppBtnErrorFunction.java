/*
 * Maps an RxJava error to a value by passing the Throwable to
 * CPVSecondStaticViewOptions.wrapImageOfGetAppBtnError and returning its result unchanged.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless singleton; create() never allocates and always returns the same instance.
 */
final class WrapImageOfGetAppBtnErrorFunction implements Function {
  private static final WrapImageOfGetAppBtnErrorFunction instance = new WrapImageOfGetAppBtnErrorFunction();

  private WrapImageOfGetAppBtnErrorFunction() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // With the raw Function type, an input that is not a Throwable fails this cast at runtime.
    return CPVSecondStaticViewOptions.wrapImageOfGetAppBtnError((Throwable) o);
  }
}
