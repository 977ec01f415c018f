/*
 * Holds what a managed live data needs to run its producing block: the live data, the suspending
 * block, a timeout in milliseconds, the coroutine scope and a callback for completion. The
 * constructor leaves both job fields null; they are the only mutable fields.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;

public final class LiveDataScope<T> {
    public Job runningJob;
    public Job cancellationJob;
    public final ManagedLiveData<T> liveData;
    public final Function2<LiveDataBuilderScope<T>, Continuation<? super Unit>, Object> block;
    public final long timeoutInMs;
    public final CoroutineScope scope;
    public final Function0<Unit> onDone;

    public LiveDataScope(ManagedLiveData<T> liveData, Function2<? super LiveDataBuilderScope<T>, ? super Continuation<? super Unit>, ? extends Object> block, long timeoutInMs, CoroutineScope scope, Function0<Unit> onDone) {
        this.liveData = liveData;
        // The unchecked cast narrows the wildcard types for storage; generics are erased, so
        // nothing is checked at runtime.
        this.block = (Function2<LiveDataBuilderScope<T>, Continuation<? super Unit>, Object>) (Function2) block;
        this.timeoutInMs = timeoutInMs;
        this.scope = scope;
        this.onDone = onDone;
    }
}
