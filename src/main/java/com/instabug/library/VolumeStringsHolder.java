/*
 * Immutable pair of an OrderItemHelper and a StringResolver; the constructor fails on a null for
 * either before storing them in public final fields.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeStringsHolder {
    public final StringResolver strings;
    public final OrderItemHelper volumeUtils;

    public VolumeStringsHolder(OrderItemHelper orderItemHelper, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(orderItemHelper, "volumeUtils");
        Intrinsics.checkNotNullParameter(stringResolver, "strings");
        this.volumeUtils = orderItemHelper;
        this.strings = stringResolver;
    }
}
