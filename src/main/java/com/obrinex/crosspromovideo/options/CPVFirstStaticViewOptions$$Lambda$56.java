package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$56 implements Function {
  /**
   * Stateless, so all callers share this single instance; anything other than a Throwable or null
   * fails the cast.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$56 instance = new CPVFirstStaticViewOptions$$Lambda$56();

  private CPVFirstStaticViewOptions$$Lambda$56() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$55((Throwable) o);
  }
}
