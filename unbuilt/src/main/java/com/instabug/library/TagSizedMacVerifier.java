/*
 * Checks a MAC tag by recomputing it over the payload at a fixed tag size and comparing the two.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class TagSizedMacVerifier implements Verifier {

    public final BytesCipher mac;

    public final int tagSize;

    public TagSizedMacVerifier(BytesCipher mac, int tagSize) throws GeneralSecurityException {
        this.mac = mac;
        this.tagSize = tagSize;
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }

        // The result is discarded; any failure of the cipher at this tag size surfaces during
        // construction instead of at verification.
        mac.transform(new byte[0], tagSize);
    }

    @Override
    public void verify(byte[] tag, byte[] payload) throws GeneralSecurityException {
        byte[] expected = this.mac.transform(payload, this.tagSize);
        // A mismatch throws, and a match returns normally.
        if (!ConstantTimeUtil.isEqual(expected, tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

}
