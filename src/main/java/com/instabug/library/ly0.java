/*
 * Shared singleton store key for a Long holding a token expiration time in epoch milliseconds;
 * both other spec arguments are null.
 */
package com.instabug.library;

public final class ly0 extends StoreSpec<Long> {
    public static final ly0 c =
            new ly0();

    public ly0() {
        super("firebase_auth_token_expiration_epoch_ms", null, null);
    }
}
