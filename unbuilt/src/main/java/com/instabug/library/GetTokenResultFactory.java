/*
 * Parses a token's claims and pairs them with the raw token in an ExpiringClaims. When parsing
 * fails, it logs the error and falls back to an empty claim map.
 */
package com.instabug.library;

import android.util.Log;

import com.google.firebase.auth.internal.TokenClaimsParser;

import java.util.HashMap;
import java.util.Map;

public final class GetTokenResultFactory {
    public static final TagLogger logger = new TagLogger("GetTokenResultFactory");

    public static ExpiringClaims parseToken(String token) {
        Map<String, Object> claims;
        try {
            claims = TokenClaimsParser.parseClaims(token);
        } catch (TokenParseException exception) {
            TagLogger logger = GetTokenResultFactory.logger;
            Object[] args = new Object[0];
            Log.e(logger.tag, logger.format("Error parsing token claims", args), exception);
            // With an empty map in place of a rethrow, callers still get a result for a token that
            // fails to parse, just with no claims.
            claims = new HashMap<>();
        }
        return new ExpiringClaims(token, claims);
    }
}
