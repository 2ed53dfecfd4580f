package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Stateless wrapper; the single static instance is shared by every pipeline using it.
 */
final class MapMapHotel implements Function {
  private static final MapMapHotel instance = new MapMapHotel();

  private MapMapHotel() {
  }

  public static Function create() {
    return instance;
  }

  @Override
  public Object apply(Object o) throws Exception {
    return CPVSecondStaticViewOptions.mapMapHotel((Map) o);
  }
}
