package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class RecoverErrorEmber implements Function {
  private static final RecoverErrorEmber instance = new RecoverErrorEmber();

  private RecoverErrorEmber() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // Raw Function: the cast to Throwable is checked only at runtime, not by the compiler.
    return CPVSecondStaticViewOptions.recoverErrorEmber((Throwable) o);
  }
}
