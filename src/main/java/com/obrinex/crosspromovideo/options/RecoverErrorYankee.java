package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

/**
 * Stateless singleton; create() never allocates and always returns the same instance.
 */
final class RecoverErrorYankee implements Function {
  private static final RecoverErrorYankee instance = new RecoverErrorYankee();

  private RecoverErrorYankee() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.recoverErrorYankee((Throwable) o);
  }
}
