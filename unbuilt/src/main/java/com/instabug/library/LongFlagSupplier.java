/*
 * Returns the shared config flag's long value boxed as an Object. FACTORY is one shared instance.
 */
package com.instabug.library;

public final class LongFlagSupplier implements FlagSupplier {
   public static final FlagSupplier FACTORY = new LongFlagSupplier();

   @Override
   public final Object get() {
      ConfigKey<Long> key = ConfigKeys.LONG_SETTING;
      return ConfigFlags.INSTANCE.get().getLongValue();
   }
}
