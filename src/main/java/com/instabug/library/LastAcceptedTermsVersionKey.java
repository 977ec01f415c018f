/*
 * Shared singleton store key, typed as String, that names the last accepted terms-and-conditions
 * version.
 */
package com.instabug.library;

public final class LastAcceptedTermsVersionKey extends StoreSpec<String> {

    public static final LastAcceptedTermsVersionKey INSTANCE = new LastAcceptedTermsVersionKey();

    public LastAcceptedTermsVersionKey() {
        super("last_accepted_terms_and_conditions_version", null, null);
    }
}
