package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVFirstStaticViewOptions$$Lambda$46 implements Function {
  /**
   * One shared instance, since nothing is captured; a non-Map input throws ClassCastException
   * before the call.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$46 instance = new CPVFirstStaticViewOptions$$Lambda$46();

  private CPVFirstStaticViewOptions$$Lambda$46() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$45((Map) o);
  }
}
