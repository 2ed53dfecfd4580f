package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class TestMapHaze implements Predicate {
  private static final TestMapHaze instance = new TestMapHaze();

  private TestMapHaze() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    // Raw Map cast; a non-Map item fails with ClassCastException before the test runs.
    return CPVSecondStaticViewOptions.testMapHaze((Map) o);
  }
}
