/*
 * RxJava Consumer that passes each Throwable, together with the options object captured when
 * lambdaFactory$ built it, to CPVFirstStaticViewOptions.recordIsActiveError. Each factory call
 * allocates a new instance.
 */
package com.obrinex.crosspromovideo.options;

import io.reactivex.functions.Consumer;

final class FirstViewIsActiveErrorConsumer implements Consumer {
  private final CPVFirstStaticViewOptions options;

  private FirstViewIsActiveErrorConsumer(final CPVFirstStaticViewOptions options) {
    this.options = options;
  }

  public static Consumer lambdaFactory$(final CPVFirstStaticViewOptions options) {
    return new FirstViewIsActiveErrorConsumer(options);
  }

  @Override
  public void accept(final Object o) throws Exception {
    CPVFirstStaticViewOptions.recordIsActiveError(options, (Throwable) o);
  }
}
