/*
 * Abstract channel whose receive returns a fixed success result and whose undelivered-element hook
 * returns null; subclasses supply resumeSend.
 */
package com.instabug.library;

import kotlin.Unit;

public abstract class AbstractSendChannel<E> extends ChannelOptions implements Channel<E> {

    public abstract void resumeSend(ChannelToken<?> waiter);

    @Override
    public Object receive() {
        return ChannelResults.SUCCESS;
    }

    public SuspendFunction1<Throwable, Unit> onUndeliveredElement(E element) {
        return null;
    }

}
