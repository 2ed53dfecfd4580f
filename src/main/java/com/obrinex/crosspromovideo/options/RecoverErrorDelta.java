package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Holds no state, so create() always returns the same shared instance.
 */
final class RecoverErrorDelta implements Function {
  private static final RecoverErrorDelta instance = new RecoverErrorDelta();

  private RecoverErrorDelta() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.recoverErrorDelta((Throwable) o);
  }
}
