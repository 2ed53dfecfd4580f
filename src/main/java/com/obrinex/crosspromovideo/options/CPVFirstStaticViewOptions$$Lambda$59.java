package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVFirstStaticViewOptions$$Lambda$59 implements Predicate {
  /**
   * One shared instance serves all callers; the delegate's boolean decides whether the Map passes
   * the filter.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$59 instance = new CPVFirstStaticViewOptions$$Lambda$59();

  private CPVFirstStaticViewOptions$$Lambda$59() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$58((Map) o);
  }
}
