package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVFirstStaticViewOptions$$Lambda$67 implements Predicate {
  /**
   * Stateless, so one shared instance serves all callers; the Map is tested by the delegate's
   * boolean result.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$67 instance = new CPVFirstStaticViewOptions$$Lambda$67();

  private CPVFirstStaticViewOptions$$Lambda$67() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$66((Map) o);
  }
}
