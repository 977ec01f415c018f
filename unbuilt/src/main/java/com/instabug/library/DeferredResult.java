/*
 * Zero-argument function that captures a callback and an event, so the call can happen later. When
 * invoked, it passes the event to the callback only if the callback is non-null, and it always
 * returns Unit.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredResult extends Lambda implements Function0 {
    public final ItemActionCallback<ItemEvent> callback;
    public final ItemEvent event;

    public DeferredResult(ItemActionCallback<ItemEvent> callback, ItemEvent event) {
        super(0);
        this.callback = callback;
        this.event = event;
    }

    @Override
    public Object invoke() {
        if (this.callback != null) {
            this.callback.onItemAction(this.event);
        }
        return Unit.INSTANCE;
    }
}
