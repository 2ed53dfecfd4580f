package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class LogErrorGrove implements Consumer {
  private final CPVSecondStaticViewOptions options;

  /**
   * Each instance stores the options it was created with; create() allocates a new one per call.
   */
  private LogErrorGrove(CPVSecondStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer create(CPVSecondStaticViewOptions options) {
    return new LogErrorGrove(options);
  }

  @Override
  public void accept(Object o) throws Exception {
    CPVSecondStaticViewOptions.logErrorGrove(options, (Throwable) o);
  }
}
