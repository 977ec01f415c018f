/*
 * Kotlin no-argument lambda that asks the listener to remove the notification for the message's id
 * when invoked; with a null listener it does nothing, and it returns Unit either way.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CloseAction extends Lambda implements Function0 {
    public final Callbacks listener;
    public final MessageItem state;

    public CloseAction(Callbacks callbacks, MessageItem messageItem) {
        super(0);
        this.listener = callbacks;
        this.state = messageItem;
    }

    @Override
    public Object invoke() {
        Callbacks callbacks = this.listener;
        if (callbacks != null) {
            callbacks.removeNotification(this.state.id);
        }
        return Unit.INSTANCE;
    }
}
