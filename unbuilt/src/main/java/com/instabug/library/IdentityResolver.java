/*
 * Satisfies JsonParsable without reading the input: fromJson returns the same instance unchanged.
 */
package com.instabug.library;

public final class IdentityResolver implements JsonParsable {
    @Override
    public final JsonParsable fromJson(String str) throws SdkException {
        return this;
    }
}
