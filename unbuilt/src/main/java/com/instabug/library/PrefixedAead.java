/*
 * Decrypts by choosing primitives from the set by the ciphertext's first five bytes and, if none
 * succeeds, by the entries listed under mm5.a, returning the first successful result or throwing
 * GeneralSecurityException.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class PrefixedAead implements wl5 {
    public final qr5<wl5> primitiveSet;

    public PrefixedAead(qr5 primitiveSet) {
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final byte[] b(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        throw new NullPointerException();
    }

    @Override
    public final byte[] a(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length;
        // Five bytes or fewer would leave nothing after the prefix, so only the fallback pass
        // runs.
        if (length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, length);
            for (hr5<wl5> entry : this.primitiveSet.b(prefix)) {
                try {
                    // The first matching entry that decrypts wins; a failure is logged at INFO
                    // level and the next entry is tried.
                    return entry.a.a(ciphertextNoPrefix, associatedData);
                } catch (GeneralSecurityException e) {
                    Logger logger = ut5.a;
                    Level level = Level.INFO;
                    String valueOf = String.valueOf(e.toString());
                    logger.logp(level, "com.google.crypto.tink.aead.AeadWrapper$WrappedAead", "decrypt", valueOf.length() != 0 ? "ciphertext prefix matches a key, but cannot decrypt: ".concat(valueOf) : new String("ciphertext prefix matches a key, but cannot decrypt: "));
                }
            }
        }
        for (hr5<wl5> entry : this.primitiveSet.b(mm5.a)) {
            try {
                // Fallback entries get the whole ciphertext, prefix bytes included.
                return entry.a.a(ciphertext, associatedData);
            } catch (GeneralSecurityException unused) {
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }
}
