/*
 * Opens the tapped card's message by passing the item's id to openOrderFromNotification, then
 * returns Unit as Function0 requires.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A tapped spotlight card (or its read-more button) opens the card's message. */
public final class MessageClickListener implements Function0<Unit> {
    public final Callbacks callbacks;
    public final MessageItem item;

    public MessageClickListener(Callbacks callbacks, MessageItem item) {
        this.callbacks = callbacks;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        // With null callbacks the tap does nothing; otherwise item must be non-null, because its
        // id is read.
        if (callbacks != null) {
            callbacks.openOrderFromNotification(item.id);
        }
        return Unit.INSTANCE;
    }
}
