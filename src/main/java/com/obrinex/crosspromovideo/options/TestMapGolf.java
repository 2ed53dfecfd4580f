package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class TestMapGolf implements Predicate {
  private static final TestMapGolf instance = new TestMapGolf();

  private TestMapGolf() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    // Raw Map cast: key and value types are not checked here at all.
    return CPVSecondStaticViewOptions.testMapGolf((Map) o);
  }
}
