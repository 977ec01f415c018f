/*
 * One-argument Kotlin function holding a CharSequence; invoke casts its argument to el1, rejects
 * null and returns wt3.h0 applied to the stored sequence and that argument.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextMatcherFunction extends Lambda implements Function1 {
    public final CharSequence sequence;

    public TextMatcherFunction(CharSequence charSequence) {
        super(1);
        this.sequence = charSequence;
    }

    @Override
    public final Object invoke(Object obj) {
        el1 it = (el1) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return wt3.h0(this.sequence, it);
    }
}
