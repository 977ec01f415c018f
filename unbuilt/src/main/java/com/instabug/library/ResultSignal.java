/*
 * A zero-argument Kotlin lambda that holds a callback and an item, and on each invoke passes that
 * item to the callback's onItemAction before returning Unit.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultSignal extends Lambda implements Function0 {
   public final ItemActionCallback<ActionItem> callback;
   public final ActionItem item;

   @Override
   public Object invoke() {
      ItemActionCallback<ActionItem> callback = this.callback;
      // A null callback is allowed. get then does nothing but still returns Unit.INSTANCE.
      if(callback != null) {
         callback.onItemAction(this.item);
      }

      return Unit.INSTANCE;
   }

   public ResultSignal(ItemActionCallback<ActionItem> callback, ActionItem item) {
      // The arity passed to Lambda is 0, matching the Function0 this class implements.
      super(0);
      this.callback = callback;
      this.item = item;
   }
}
