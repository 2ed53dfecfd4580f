package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$48 implements Function {
  /**
   * Nothing captured, so one instance is reused everywhere; the input is cast to Throwable before
   * delegating.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$48 instance = new CPVFirstStaticViewOptions$$Lambda$48();

  private CPVFirstStaticViewOptions$$Lambda$48() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$47((Throwable) o);
  }
}
