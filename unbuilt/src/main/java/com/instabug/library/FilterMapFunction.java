/*
 * One-argument function that advances a shared MeasureUnit reference through transformer on each
 * call and returns the new value only while it is not after anchor; otherwise it returns null.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterMapFunction extends Lambda implements Function1 {
    public final MeasureUnit anchor;
    public final ObjectRef<MeasureUnit> reference;
    public final ValueTransformer transformer;

    public FilterMapFunction(ObjectRef<MeasureUnit> reference, ValueTransformer transformer, MeasureUnit anchor) {
        super(1);
        this.reference = reference;
        this.transformer = transformer;
        this.anchor = anchor;
    }

    @Override
    public Object invoke(Object unit) {
        MeasureUnit it = (MeasureUnit) unit;
        Intrinsics.checkNotNullParameter(it, "it");
        ObjectRef<MeasureUnit> ref = this.reference;
        MeasureUnit current = ref.element;
        Object result = null;
        // The shared reference is updated even when null is returned below, and once it holds null
        // every later call leaves it null.
        ref.element = current == null ? null : (MeasureUnit) this.transformer.transform(current);
        MeasureUnit variable = this.reference.element;
        // Keep the transformed value only while it has not passed the anchor
        if (variable != null && !variable.isAfter(this.anchor)) {
            result = this.reference.element;
        }
        return (MeasureUnit) result;
    }
}
