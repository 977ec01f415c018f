/*
 * Interface that returns the key class, the public key class, a key factory, the supported key
 * types, and a KeyManager for a given primitive class, which may throw GeneralSecurityException.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;
import java.util.Set;

public interface KeyRegistry {

    Class<?> getKeyClass();

    Class<?> getPublicKeyClass();

    KeyManager getKeyFactory();

    Set<Class<?>> getKeyTypes();

    <P> KeyManager getKeyManager(Class<P> primitiveClass) throws GeneralSecurityException;
}
