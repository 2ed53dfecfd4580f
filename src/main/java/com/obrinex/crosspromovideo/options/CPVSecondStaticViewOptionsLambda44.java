package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class CPVSecondStaticViewOptionsLambda44 implements Function {
  private static final CPVSecondStaticViewOptionsLambda44 instance =
      new CPVSecondStaticViewOptionsLambda44();

  private CPVSecondStaticViewOptionsLambda44() {}

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object value) throws Exception {
    // The cast checks only the Map type; its String keys and Object values go unverified.
    return CPVSecondStaticViewOptions.lambdaBody43((Map<String, Object>) value);
  }
}
