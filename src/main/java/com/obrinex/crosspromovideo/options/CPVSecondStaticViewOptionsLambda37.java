package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda37 implements Function {
  private static final CPVSecondStaticViewOptionsLambda37 instance =
      new CPVSecondStaticViewOptionsLambda37();

  private CPVSecondStaticViewOptionsLambda37() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // Only the Map type is checked by this cast; String keys and Object values are assumed.
    return CPVSecondStaticViewOptions.lambdaBody36((Map<String, Object>) value);
  }
}
