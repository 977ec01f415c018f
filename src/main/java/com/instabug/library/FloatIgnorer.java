/*
 * A shared one-argument Kotlin function object that casts its argument to Number, so a null or
 * non-numeric argument throws. Otherwise it returns Unit.
 */
package com.instabug.library;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Reads the number as a float and discards it.
public final class FloatIgnorer extends Lambda implements Function1 {
  public static final FloatIgnorer INSTANCE = new FloatIgnorer();

  public FloatIgnorer() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    ((Number) obj).floatValue();
    return Unit.INSTANCE;
  }
}
