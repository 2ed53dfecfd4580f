package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$42 implements Function {
  /**
   * Stateless, so every lambdaFactory$ call returns this one shared instance; a non-Throwable
   * input fails the cast.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$42 instance = new CPVFirstStaticViewOptions$$Lambda$42();

  private CPVFirstStaticViewOptions$$Lambda$42() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$41((Throwable) o);
  }
}
