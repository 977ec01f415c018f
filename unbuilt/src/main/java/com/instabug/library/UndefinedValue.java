/*
 * JavaScript-style undefined: every instance is equal to every other, it reads as "undefined", as
 * NaN and as false, and calling any function on it throws.
 */
package com.instabug.library;

import java.util.Iterator;
import java.util.List;

public final class UndefinedValue implements JsValue {

    @Override
    public final JsValue callFunction(String name, CallContext context, List<JsValue> args) {
        // The thrown message names the requested function. The context and args are ignored.
        throw new IllegalStateException(String.format("Undefined has no function %s", name));
    }

    @Override
    public final Iterator<JsValue> iterator() {
        return null;
    }

    @Override
    public final JsValue getUnderlying() {
        // Returns the shared UNDEFINED constant, not this instance.
        return UNDEFINED;
    }

    @Override
    public final String toStringValue() {
        return "undefined";
    }

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final Boolean toBoolean() {
        return Boolean.FALSE;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || obj instanceof UndefinedValue;
    }
}
