package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$5 implements Function {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$5(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * A fresh wrapper per call, bound to options; apply casts the input to Integer, so other types
   * throw.
   */
  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$5(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$4(options, (Integer) o);
  }
}
