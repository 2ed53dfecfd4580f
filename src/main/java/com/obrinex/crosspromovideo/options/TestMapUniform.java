package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

/**
 * Singleton predicate; it can be shared because it stores nothing per call.
 */
final class TestMapUniform implements Predicate {
  private static final TestMapUniform instance = new TestMapUniform();

  private TestMapUniform() {
  }

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object o) throws Exception {
    return CPVSecondStaticViewOptions.testMapUniform((Map) o);
  }
}
