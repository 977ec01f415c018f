/*
 * Wraps a PrimitiveSet in a WrappedBytesCipher and reports BytesCipher2 as both the input type and
 * the primitive type.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;
import java.util.logging.Logger;

public final class PrimitiveFactory
    implements PrimitiveWrapper {

  public static final Logger LOGGER = Logger.getLogger(PrimitiveFactory.class.getName());

  @Override
  public final Object createPrimitive(PrimitiveSet keysetHandle)
      throws GeneralSecurityException {
    // The whole set goes to the wrapper; no single key is chosen here.
    return new WrappedBytesCipher(keysetHandle);
  }

  @Override
  public final Class<BytesCipher2> getInputClass() {
    // The input class and primitive class are the same, so the wrapper yields the interface it
    // consumes.
    return BytesCipher2.class;
  }

  /**
   * Returns {@code BytesCipher2.class}.
   */
  @Override
  public final Class<BytesCipher2> getPrimitiveClass() {
    return BytesCipher2.class;
  }
}
