/*
 * Wraps a spotlight message listener and its message details as a no-argument Kotlin function that
 * reports the message id when invoked.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompletionAction extends Lambda implements Function0 {
  public final SpotlightMessageListener callback;
  public final SpotlightMessageDetails target;
  public CompletionAction(SpotlightMessageListener callback, SpotlightMessageDetails target) {
    super(0);
    this.callback = callback;
    this.target = target;
  }

  @Override
  public Object invoke() {
    // A null listener makes invoke a no-op; in either case Kotlin's Unit is returned, as a
    // Function0 must.
    if (callback != null) {
      callback.onMessageId(target.id);
    }
    return Unit.INSTANCE;
  }
}
