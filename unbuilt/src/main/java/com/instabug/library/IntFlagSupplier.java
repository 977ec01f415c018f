/*
 * Reads the shared config flag's int value and returns it cast to int and boxed. FACTORY is one
 * shared instance.
 */
package com.instabug.library;

public final class IntFlagSupplier implements FlagSupplier {
   public static final FlagSupplier FACTORY = new IntFlagSupplier();

   @Override
   public final Object get() {
      ConfigKey<Long> key = ConfigKeys.LONG_SETTING;
      return (int) ConfigFlags.INSTANCE.get().getIntValue();
   }
}
