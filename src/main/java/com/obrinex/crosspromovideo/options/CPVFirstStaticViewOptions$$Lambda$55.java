package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$55 implements Function {
  private final CPVFirstStaticViewOptions options;

  private CPVFirstStaticViewOptions$$Lambda$55(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  /**
   * Builds a new function per call holding options; an input that is not an Integer fails the
   * cast.
   */
  public static Function lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new CPVFirstStaticViewOptions$$Lambda$55(options);
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$54(options, (Integer) o);
  }
}
