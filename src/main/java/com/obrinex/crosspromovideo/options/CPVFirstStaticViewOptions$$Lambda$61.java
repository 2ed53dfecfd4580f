package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$61 implements Function {
  /**
   * One shared instance, as no state is kept; a non-String input fails the cast.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$61 instance = new CPVFirstStaticViewOptions$$Lambda$61();

  private CPVFirstStaticViewOptions$$Lambda$61() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$60((String) o);
  }
}
