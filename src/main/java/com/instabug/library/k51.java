/*
 * A zero-argument function whose shared instance r always returns null.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class k51 extends Lambda implements Function0 {
  public static final k51 r = new k51();

  public k51() {
    super(0);
  }

  @Override
  public Object invoke() {
    return null;
  }
}
