package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVFirstStaticViewOptions$$Lambda$52 implements Function {
  /**
   * One reused instance, since nothing is captured; the delegate's result is returned unchanged.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$52 instance = new CPVFirstStaticViewOptions$$Lambda$52();

  private CPVFirstStaticViewOptions$$Lambda$52() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$51((Map) o);
  }
}
