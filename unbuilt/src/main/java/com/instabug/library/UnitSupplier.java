package com.instabug.library;

import kotlin.Unit;

public final class UnitSupplier extends ArityLambda implements NoArgFunction {
   public static final UnitSupplier INSTANCE = new UnitSupplier();

   public UnitSupplier() {
      super(0);
   }

   @Override
   public Object invoke() {
      // Always returns the shared Unit value, so the same instance can be reused everywhere.
      return Unit.INSTANCE;
   }
}
