/*
 * Adapts CPVSecondStaticViewOptions.hasBackgroundImage to the RxJava Predicate interface through
 * one shared instance that holds no state.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Predicate;

import java.util.Map;

final class HasBackgroundImagePredicate implements Predicate {
  private static final HasBackgroundImagePredicate instance =
      new HasBackgroundImagePredicate();

  private HasBackgroundImagePredicate() {}

  public static Predicate create() {
    return instance;
  }

  @Override
  public boolean test(Object value) throws Exception {
    // The cast checks only that the value is a Map, not its key or value types, and test returns
    // hasBackgroundImage's boolean directly.
    return CPVSecondStaticViewOptions.hasBackgroundImage((Map<String, Object>) value);
  }
}
