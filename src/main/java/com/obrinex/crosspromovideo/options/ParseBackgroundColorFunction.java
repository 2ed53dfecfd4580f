package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class ParseBackgroundColorFunction implements Function {
  private static final ParseBackgroundColorFunction instance =
      new ParseBackgroundColorFunction();

  private ParseBackgroundColorFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A non-String value fails this cast with ClassCastException before parseBackgroundColor is
    // called.
    return CPVSecondStaticViewOptions.parseBackgroundColor((String) value);
  }
}
