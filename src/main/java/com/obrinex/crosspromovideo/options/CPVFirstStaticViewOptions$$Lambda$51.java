package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVFirstStaticViewOptions$$Lambda$51 implements Predicate {
  /**
   * Stateless, so one shared instance serves every caller; input must be a Map or null.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$51 instance = new CPVFirstStaticViewOptions$$Lambda$51();

  private CPVFirstStaticViewOptions$$Lambda$51() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$50((Map) o);
  }
}
