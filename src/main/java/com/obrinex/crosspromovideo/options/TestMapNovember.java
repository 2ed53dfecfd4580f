package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class TestMapNovember implements Predicate {
  private static final TestMapNovember instance = new TestMapNovember();

  private TestMapNovember() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    // The Map cast keeps raw types; key and value types stay unchecked at runtime.
    return CPVSecondStaticViewOptions.testMapNovember((Map) o);
  }
}
