/*
 * Holds a primitive set and a keyset manager, each taken from a config by casting its field. A
 * field of the wrong type throws ClassCastException while the holder is being built.
 */
package com.instabug.library;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class KeysetHolder {
  public static final int DEFAULT = 0;
  public final PrimitiveSet primitiveSet;
  public final KeysetManager keysetManager;

  public KeysetHolder(KeysetConfig builder)
      throws GeneralSecurityException, IOException {
    KeysetSource source = (KeysetSource) builder.source;
    primitiveSet = (PrimitiveSet) builder.primitiveSet;
    keysetManager = (KeysetManager) builder.keysetManager;
  }
}
