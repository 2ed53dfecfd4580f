package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class ReadBackgroundImageFunction implements Function {
  private static final ReadBackgroundImageFunction instance =
      new ReadBackgroundImageFunction();

  private ReadBackgroundImageFunction() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // A value that is not a Map fails the cast with ClassCastException before readBackgroundImage
    // runs.
    return CPVSecondStaticViewOptions.readBackgroundImage((Map<String, Object>) value);
  }
}
