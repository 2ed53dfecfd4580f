package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class TestMapBrook implements Predicate {
  private static final TestMapBrook instance = new TestMapBrook();

  private TestMapBrook() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    // Raw Predicate: the item is cast to Map with no check of its generic types.
    return CPVSecondStaticViewOptions.testMapBrook((Map) o);
  }
}
