package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class CPVFirstStaticViewOptions$$Lambda$62 implements Function {
  /**
   * Stateless shared instance; the String input is handed to the delegate and its result returned
   * as is.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$62 instance = new CPVFirstStaticViewOptions$$Lambda$62();

  private CPVFirstStaticViewOptions$$Lambda$62() {
  }

  public static Function lambdaFactory$() {
    return instance;
  }

  @Override
  public Object apply(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$61((String) o);
  }
}
