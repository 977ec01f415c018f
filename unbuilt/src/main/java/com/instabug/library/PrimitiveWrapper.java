package com.instabug.library;

import java.security.GeneralSecurityException;

/**
 * Wraps a key entry into a primitive of type P.
 */
public interface PrimitiveWrapper<B, P> {
    /**
     * @return a primitive of type P with access to key
     */
    P createPrimitive(KeyEntry<B> key) throws GeneralSecurityException;

    /**
     * @return the class corresponding to the input type <B>.
     */
    Class<B> getInputClass();

    /**
     * @return the class corresponding to the primitive type <P>
     */
    Class<P> getPrimitiveClass();
}
