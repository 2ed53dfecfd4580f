package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$63 implements Function {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$63(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * A new wrapper per call, holding options; apply passes options first, then the input cast to
   * Integer.
   */
  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$63(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$62(options, (Integer) o);
  }
}
