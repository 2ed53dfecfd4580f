package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless, so one shared instance serves every caller; the raw type hides the Throwable cast.
 */
final class RecoverErrorBravo implements Function {
  private static final RecoverErrorBravo instance = new RecoverErrorBravo();

  private RecoverErrorBravo() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.recoverErrorBravo((Throwable) o);
  }
}
