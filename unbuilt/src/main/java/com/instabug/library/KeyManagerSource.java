/*
 * Looks up a KeyEntry by string and reports whether a type URL is supported.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;

public interface KeyManagerSource {

    KeyEntry getPrimitive(String val) throws GeneralSecurityException;

    boolean doesSupportKey(String typeUrl);
}
