/*
 * Declares one signature check over data, failing by throwing GeneralSecurityException.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;

public interface Verifier {
  void verify(byte[] signature, byte[] data) throws GeneralSecurityException;
}
