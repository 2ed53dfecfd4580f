package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$53 implements Function {
  /**
   * Stateless shared instance; a non-String input throws ClassCastException before the delegate
   * runs.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$53 instance = new CPVFirstStaticViewOptions$$Lambda$53();

  private CPVFirstStaticViewOptions$$Lambda$53() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$52((String) o);
  }
}
