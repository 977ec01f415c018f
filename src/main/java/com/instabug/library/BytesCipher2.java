/*
 * Contract for decrypting ciphertext bound to associated data, signalling failure with a
 * GeneralSecurityException.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;

public interface BytesCipher2 {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
