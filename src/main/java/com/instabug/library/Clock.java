package com.instabug.library;

import java.util.concurrent.TimeUnit;

public interface Clock {
  /**
   * Returns the current time in nanoseconds.
   */
  long nanoTime();

  /**
   * A {@link Clock} that uses {@link System#currentTimeMillis()}.
   */
  Clock SYSTEM = new Clock() {
    // Wall-clock millis scaled to nanos: precision stays at whole milliseconds and the value can
    // move backwards if the clock is set.
    @Override public long nanoTime() {
      return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
    }
  };
}
