package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class CPVFirstStaticViewOptions$$Lambda$45 implements Predicate {
  /**
   * No state, so one shared instance serves all callers; a null input passes the Map cast
   * unchanged.
   */
  private static final CPVFirstStaticViewOptions$$Lambda$45 instance = new CPVFirstStaticViewOptions$$Lambda$45();

  private CPVFirstStaticViewOptions$$Lambda$45() {
  }

  public static Predicate lambdaFactory$() {
    return instance;
  }

  @Override
  public boolean test(final Object o) throws Exception {
    return CPVFirstStaticViewOptions._lambda$new$44((Map) o);
  }
}
