package com.instabug.library;

import kotlin.jvm.functions.Function0;

public final class UnitSupplier extends ArityLambda implements Function0 {
   public static final UnitSupplier INSTANCE = new UnitSupplier();

   public UnitSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      // Always returns the shared Unit value, so the same instance can be reused everywhere.
      return UnitValue.INSTANCE;
   }
}
