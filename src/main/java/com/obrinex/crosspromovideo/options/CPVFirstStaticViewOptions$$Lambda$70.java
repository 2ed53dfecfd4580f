package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$70 implements Function {
  /**
   * Stateless, so one instance serves every caller; input must be a Throwable or null, else the
   * cast throws.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$70 instance = new CPVFirstStaticViewOptions$$Lambda$70();

  private CPVFirstStaticViewOptions$$Lambda$70() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$69((Throwable) o);
  }
}
