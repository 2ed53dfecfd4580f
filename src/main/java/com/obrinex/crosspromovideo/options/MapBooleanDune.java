package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

final class MapBooleanDune implements Function {
  private final CPVSecondStaticViewOptions options;

  private MapBooleanDune(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Function create(CPVSecondStaticViewOptions options) {
    return new MapBooleanDune(options);
  }

  @Override
  public Object apply(Object o) throws Exception {
    // A non-Boolean item throws ClassCastException here; the options given to create() are
    // forwarded too.
    return CPVSecondStaticViewOptions.mapBooleanDune(options, (Boolean) o);
  }
}
