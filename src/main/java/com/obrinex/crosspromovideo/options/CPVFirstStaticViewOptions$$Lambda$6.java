package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$6 implements Function {
  /**
   * Stateless, so one instance is shared; the input is cast to Throwable, and other types throw.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$6 instance = new CPVFirstStaticViewOptions$$Lambda$6();

  private CPVFirstStaticViewOptions$$Lambda$6() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$5((Throwable) o);
  }
}
