/*
 * Declares a byte-array transform that takes an int argument and may throw
 * GeneralSecurityException.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;

public interface BytesCipher {
    byte[] transform(byte[] bArr, int i) throws GeneralSecurityException;
}
