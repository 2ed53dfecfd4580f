package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVFirstStaticViewOptions$$Lambda$68 implements Function {
  /**
   * Nothing captured, so one instance is reused; a non-Map input fails the cast before the
   * delegate runs.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$68 instance = new CPVFirstStaticViewOptions$$Lambda$68();

  private CPVFirstStaticViewOptions$$Lambda$68() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$67((Map) o);
  }
}
