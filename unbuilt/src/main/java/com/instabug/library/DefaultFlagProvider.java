/*
 * Singleton FlagSupplier returning the long from ConfigFlags.INSTANCE.get() narrowed to an int.
 */
package com.instabug.library;

public final class DefaultFlagProvider implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new DefaultFlagProvider();

  @Override
  public final Object get() {
    ConfigKey<Long> configKey = ConfigKeys.defaultKey;
    return (int) ConfigFlags.INSTANCE.get().getLong();
  }
}
