package com.instabug.library;

public final class k51 extends mr1 implements m91 {
  public static final k51 r = new k51();

  public k51() {
    super(0);
  }

  /**
   * A no-argument function that always returns null.
   */
  @Override
  public Object c() {
    return null;
  }
}
