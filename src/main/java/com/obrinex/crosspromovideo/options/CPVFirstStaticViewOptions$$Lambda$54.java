package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$54 implements Function {
  /**
   * Nothing captured, so one instance is reused; input must be a String or null.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$54 instance = new CPVFirstStaticViewOptions$$Lambda$54();

  private CPVFirstStaticViewOptions$$Lambda$54() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$53((String) o);
  }
}
