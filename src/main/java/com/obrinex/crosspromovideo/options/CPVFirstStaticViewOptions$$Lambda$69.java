package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$69 implements Function {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$69(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * A new function per call, bound to options; apply passes options first, then the input cast to
   * String.
   */
  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$69(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$68(options, (String) o);
  }
}
