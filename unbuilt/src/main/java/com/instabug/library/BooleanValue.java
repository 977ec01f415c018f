/*
 * Wraps a Java boolean as a JsValue that can be turned into a string, a number or a copy, and
 * answers only a toString call by name. Equality and hash follow the primitive value.
 */
package com.instabug.library;

import java.util.Iterator;
import java.util.List;

public final class BooleanValue implements JsValue {

    public final boolean value;

    public BooleanValue(final Boolean value) {

        // A null Boolean becomes false, so equals and hashCode never see null.
        this.value = null == value ? false : value;
        
    }

    @Override
    public final Boolean getValue() { return this.value; }

    @Override
    public final String getStringValue() { return Boolean.toString(this.value); }

    @Override
    public final Double toNumber() {

        // true maps to 1.0 and false to 0.0.
        return true == this.value ? 1d : 0d;
        
    }

    @Override
    public final Iterator<JsValue> iterator() { return null; }

    @Override
    public final boolean equals(final Object object) {

        if (this == object) return true;
        else if (!(object instanceof BooleanValue)) return false;

        final BooleanValue that = (BooleanValue)object;
        return this.value == that.value;

    }

    @Override
    public final int hashCode() { return Boolean.valueOf(this.value).hashCode(); }

    @Override
    public final JsValue copy() { return new BooleanValue(this.value); }

    @Override
    public final JsValue invoke(final String name, final CallContext context, final List<JsValue> arguments) {

        // Any name other than toString throws; e.g. invoking foo on true gives "true.foo is not a
        // function.".
        if ("toString".equals(name)) return new StringHolder(Boolean.toString(this.value));
        else throw new IllegalArgumentException(String.format("%s.%s is not a function.", Boolean.toString(this.value), name));
        
    }

    @Override
    public final String toString() { return String.valueOf(this.value); }
    
}
