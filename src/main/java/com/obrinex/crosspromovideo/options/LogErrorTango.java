package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogErrorTango implements Consumer {
  private final CPVSecondStaticViewOptions options;

  private LogErrorTango(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new LogErrorTango(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    // Passes the captured options along with the error, since the static handler takes both.
    CPVSecondStaticViewOptions.logErrorTango(options, (Throwable) o);
  }
}
