package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$64 implements Function {
  /**
   * Stateless, so every caller gets this same instance; a non-Throwable input throws
   * ClassCastException before delegating.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$64 instance = new CPVFirstStaticViewOptions$$Lambda$64();

  private CPVFirstStaticViewOptions$$Lambda$64() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$63((Throwable) o);
  }
}
