/*
 * Provides one shared one-argument function that casts its argument to LifecycleHost, rejects null
 * with a Kotlin parameter check, sets the host's soft input mode to 4 and returns Unit.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AwaitWhenCreatedLambda extends Lambda implements Function1 {
   public static final AwaitWhenCreatedLambda INSTANCE = new AwaitWhenCreatedLambda();

   @Override
   public Object invoke(Object value) {
      LifecycleHost host = (LifecycleHost) value;
      Intrinsics.checkNotNullParameter(host, "$this$awaitWhenCreated");
      host.setSoftInputMode(4);
      return Unit.INSTANCE;
   }

   public AwaitWhenCreatedLambda() {
      super(1);
   }
}
