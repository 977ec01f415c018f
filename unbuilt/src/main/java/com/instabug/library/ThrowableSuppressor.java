/*
 * Records suppressed throwables in a per-throwable list map; suppressing a throwable by itself
 * throws IllegalArgumentException and adds nothing.
 */
package com.instabug.library;

public final class ThrowableSuppressor extends SuppressionStrategy {
  public final ThrowableListMap suppressions = new ThrowableListMap(0);

  public ThrowableSuppressor() {
    super(1);
  }

  @Override
  public final void addSuppressed(Throwable throwable, Throwable suppressed) {
    if (suppressed == throwable) {
      throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }
    this.suppressions.get(throwable, true).add(suppressed);
  }
}
