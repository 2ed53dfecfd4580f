package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class RecoverErrorRomeo implements Function {
  private static final RecoverErrorRomeo instance = new RecoverErrorRomeo();

  private RecoverErrorRomeo() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // Takes a Throwable; the raw Function type defers any type mismatch to runtime.
    return CPVSecondStaticViewOptions.recoverErrorRomeo((Throwable) o);
  }
}
