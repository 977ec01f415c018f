/*
 * Holds the mutable state of one request bounded by a timeout: status flags, a list of Play
 * services TaskCompletionSource listeners and the handle of a scheduled timeout. timeoutMs and
 * recurring are fixed at construction.
 */
package com.instabug.library;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class TimedRequest {
    public boolean cancelled;
    public boolean completed;
    public final List<TaskCompletionSource> listeners;
    public String name;
    public boolean paused;
    public final boolean recurring;
    public String tag;
    public final long timeoutMs;
    public ScheduledFuture<?> timeoutFuture;

    public TimedRequest(long timeoutMs, boolean recurring) {
        // A new request starts neither paused, completed nor cancelled, with no listeners. name,
        // tag and timeoutFuture stay null until they are assigned.
        this.paused = false;
        this.completed = false;
        this.cancelled = false;
        this.timeoutMs = timeoutMs;
        this.recurring = recurring;
        this.listeners = new ArrayList<>();
    }
}
