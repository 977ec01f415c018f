/*
 * Singleton FlagSupplier whose get returns the flag value from the supplier held in
 * ExperimentsConfig.
 */
package com.instabug.library;

public final class ExperimentFlagSupplier implements FlagSupplier {
  public static final FlagSupplier INSTANCE = new ExperimentFlagSupplier();

  @Override
  public final Object get() {
    Flag<Long> flag = FlagKeys.experimentFlag;
    return ExperimentsConfig.supplier.get().flagValue();
  }
}
