/*
 * Property reference that reads its value through the reflected property. getGetter and get both
 * resolve getReflected() as a ReadableProperty and call through its getter. computeReflected
 * requires ReflectionSupport.factory to be non-null, then returns this reference itself.
 */
package com.instabug.library;

import java.util.Objects;

public abstract class BridgeCall extends PropertyReferenceBase implements ReadableProperty {
    public BridgeCall(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public ReadableProperty.Getter getGetter() {
        return ((ReadableProperty) getReflected()).getGetter();
    }

    @Override
    public Object get() {
        return ((ReadableProperty) ((PropertyBridge) this).getReflected()).getGetter().call();
    }

    @Override
    public CallableRef computeReflected() {
        Objects.requireNonNull(ReflectionSupport.factory);
        return this;
    }
}
