/*
 * One-argument Kotlin function that unboxes its Number argument, ignores the value and always
 * throws IndexOutOfBoundsException naming the index fixed at construction.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ElementAtIndexFunction extends Lambda implements Function1 {
    public final int index;

    public ElementAtIndexFunction(int i) {
        super(1);
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        StringBuilder sb = new StringBuilder("Collection doesn't contain element at index ");
        sb.append(this.index);
        sb.append('.');
        // Never returns normally; with index 5 the message reads "Collection doesn't contain
        // element at index 5.".
        throw new IndexOutOfBoundsException(sb.toString());
    }
}
