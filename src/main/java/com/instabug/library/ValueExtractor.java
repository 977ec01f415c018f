/*
 * Stateless one-argument Kotlin function, shared through INSTANCE, that casts its argument to
 * ValueHolder and returns that holder's getValue result.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueExtractor extends Lambda implements Function1 {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    public ValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ValueHolder it = (ValueHolder) obj;
        // A null argument gets past the cast and throws here, before getValue; a non-null argument
        // of another type fails earlier, at the cast.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getValue();
    }
}
