/*
 * Runnable that, when run, closes a call with a DEADLINE_EXCEEDED status. The description gives
 * the deadline in seconds and adds timeout insight collected from the call's stream.
 */
package com.instabug.library;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class DeadlineNotifier implements Runnable {
    public final CallHandle call;
    public final long deadline;
    public final ClientCallBase.Listener listener;

    public DeadlineNotifier(CallHandle callHandle, long j, ClientCallBase.Listener listener) {
        this.call = callHandle;
        this.deadline = j;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        CallHandle callHandle = this.call;
        long j = this.deadline;
        Objects.requireNonNull(callHandle);
        // The stream appends its diagnostic details into this formatter, which is then printed at
        // the end of the message.
        OrderItemFormatter orderItemFormatter = new OrderItemFormatter(2);
        callHandle.stream.appendTimeoutInsight(orderItemFormatter);
        // The deadline is taken as nanoseconds and split into whole seconds and remainder
        // nanoseconds. For example, j = -1500000000 gives 1 and 500000000, printed as "deadline
        // exceeded after -1.500000000s. ".
        long abs = Math.abs(j) / TimeUnit.SECONDS.toNanos(1L);
        long abs2 = Math.abs(j) % TimeUnit.SECONDS.toNanos(1L);
        StringBuilder sb = new StringBuilder();
        sb.append("deadline exceeded after ");
        // The sign is printed separately because both parts were computed from the absolute value.
        if (j < 0) {
            sb.append('-');
        }
        sb.append(abs);
        sb.append(String.format(".%09d", Long.valueOf(abs2)));
        sb.append("s. ");
        sb.append(orderItemFormatter);
        // Closes the call's observer with the built description and hands over the stored
        // listener.
        CallHandle.closeObserver(this.call, io.grpc.Status.DEADLINE_EXCEEDED.withDescription(sb.toString()), this.listener);
    }
}
