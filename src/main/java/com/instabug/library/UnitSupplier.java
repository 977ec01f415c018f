/*
 * A stateless zero-argument Kotlin function whose shared INSTANCE always returns Unit.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UnitSupplier extends Lambda implements Function0 {
   public static final UnitSupplier INSTANCE = new UnitSupplier();

   public UnitSupplier() {
      // Arity 0 matches Function0.
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }
}
