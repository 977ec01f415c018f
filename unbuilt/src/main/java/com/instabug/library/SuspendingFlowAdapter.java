/*
 * Flow adapter that collects its upstream flow directly into the given collector. Fusing with new
 * context, capacity or overflow settings yields another adapter over the same upstream.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendingFlowAdapter<T> extends FlowAdapter<T, T> {
    public SuspendingFlowAdapter(Flow<? extends T> flow, CoroutineContext context, int capacity,
            BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    @Override
    public FusedFlow<T> fuseWith(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The passed context, capacity and overflow replace the current ones; the upstream is
        // kept.
        return new SuspendingFlowAdapter<>(upstream, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow<T> asFlow() {
        // Returns the upstream flow itself, unwrapped.
        return upstream;
    }

    @Override
    public Object collectTo(FlowCollector<? super T> fc, Continuation<? super Unit> continuation) {
        Object result = upstream.collect(fc, continuation);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller resumes later; any other
        // result means collection finished and is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
