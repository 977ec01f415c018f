/*
 * Zero-argument function that calls stop() on its presenter's view and returns Unit.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopCallback extends Lambda implements Function0 {
    public final OrderMessagesPresenter owner;

    public StopCallback(OrderMessagesPresenter $receiver) {
        super(0);
        this.owner = $receiver;
    }

    @Override
    public final Object invoke() {
        // owner.view is read on each call, so whichever view is set at that moment receives
        // stop().
        owner.view.stop();
        return Unit.INSTANCE;
    }
}
