/*
 * Forwards timeout and reset calls to a wrapped builder, then returns itself so chained calls stay
 * on the wrapper rather than the delegate. Every method casts this to DelegateBuilder, so a
 * subclass that is not one fails with ClassCastException on its first call.
 */
package com.instabug.library;

import java.util.concurrent.TimeUnit;

public abstract class ForwardingBuilder<T extends ForwardingBuilder<T>> extends ConfigurableBuilder {
    @Override
    public ConfigurableBuilder setTimeout(long duration, TimeUnit unit) {
        DelegateBuilder builder = (DelegateBuilder) this;
        builder.delegate.setTimeout(duration, unit);
        return this;
    }

    @Override
    public ConfigurableBuilder reset() {
        DelegateBuilder builder = (DelegateBuilder) this;
        builder.delegate.reset();
        return this;
    }

    @Override
    public String toString() {
        ObjectsHelper.ToStringBuilder toStringHelper = ObjectsHelper.toStringHelper(this);
        DelegateBuilder builder = (DelegateBuilder) this;
        toStringHelper.addNamedValue("delegate", builder.delegate);
        return toStringHelper.toString();
    }
}
