/*
 * Zero-argument Kotlin lambda singleton that does nothing and returns Unit, serving as a default
 * ValueSupplier.
 */
package com.instabug.library;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DefaultCallback extends Lambda implements ValueSupplier {
  public static final DefaultCallback INSTANCE = new DefaultCallback();

  public DefaultCallback() {
    super(0);
  }

  @Override
  public Object get() {
    return Unit.INSTANCE;
  }
}
