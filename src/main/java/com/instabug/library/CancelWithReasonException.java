package com.instabug.library;

import java.util.concurrent.CancellationException;

/**
 * Cancellation that carries the {@link CancelReason} behind it.
 */
public final class CancelWithReasonException extends CancellationException {
    public final CancelReason reason;

    public CancelWithReasonException(String str, CancelReason reason) {
        super(str);
        this.reason = reason;
    }
}
