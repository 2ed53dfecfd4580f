package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

final class MapMapVictor implements Function {
  private static final MapMapVictor instance = new MapMapVictor();

  private MapMapVictor() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    // Raw Map cast; generic key and value types are erased and not checked.
    return CPVSecondStaticViewOptions.mapMapVictor((Map) o);
  }
}
