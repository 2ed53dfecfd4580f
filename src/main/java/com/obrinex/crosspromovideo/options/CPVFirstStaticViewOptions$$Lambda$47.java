package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$47 implements Function {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$47(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * Each call builds a new wrapper holding this options; apply passes it first, then the Boolean
   * input.
   */
  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$47(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$46(options, (Boolean) o);
  }
}
