package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVFirstStaticViewOptions$$Lambda$60 implements Function {
  /**
   * Nothing captured, so one instance is reused; input must be a Map or null to pass the cast.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$60 instance = new CPVFirstStaticViewOptions$$Lambda$60();

  private CPVFirstStaticViewOptions$$Lambda$60() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$59((Map) o);
  }
}
