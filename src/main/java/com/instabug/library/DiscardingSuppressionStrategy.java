/*
 * ResultCallback2 subclass constructed with argument 2 whose onFailure has an empty body, so both
 * throwables passed to it are ignored.
 */
package com.instabug.library;

public final class DiscardingSuppressionStrategy extends ResultCallback2 {
    public DiscardingSuppressionStrategy() {
        super(2);
    }

    @Override
    public final void onFailure(Throwable origin, Throwable cause) {
    }
}
