/*
 * Turns a key object into its primitive, with the kind given at construction choosing how the key
 * is read.
 */
package com.instabug.library;

import java.security.GeneralSecurityException;

public final class PrimitiveTypeFactory extends PrimitiveFactoryBase {

    public final int kind;

    public PrimitiveTypeFactory(Class cls, int kind) {
        super(cls);
        this.kind = kind;
    }

    // Creates the primitive for the given key object.
    @Override
    public final Object createPrimitive(Object obj) throws GeneralSecurityException {
        // Kind 0 expects a RawKey and uses only its key bytes; any other kind expects a
        // ParameterizedKey and also passes its output length. A key of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                RawKey rawKey = (RawKey) obj;
                return new RawKeyPrimitive(rawKey.getKeyValue().toByteArray());
            default:
                ParameterizedKey parameterizedKey = (ParameterizedKey) obj;
                return new ParameterizedPrimitive(new KeyMaterial<>(parameterizedKey.getKeyValue().toByteArray()), parameterizedKey.getParams().getOutputLength());
        }
    }
}
