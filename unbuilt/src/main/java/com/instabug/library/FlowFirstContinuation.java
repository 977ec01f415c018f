/*
 * Carries the suspended state of a call to CollectionBuilders.first so that the call can be
 * resumed. The DebugMetadata annotation ties it to function first in Reduce.kt for stack traces
 * and debuggers.
 */
package com.instabug.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = {183}, m = "first")
public final class FlowFirstContinuation<T> extends ContinuationImpl {

    public Object collector;

    public Object flow;

    public Object value;

    public int label;

    public FlowFirstContinuation(Continuation<? super FlowFirstContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets only the top bit of label and keeps its lower bits, then calls first again with
        // this continuation and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return CollectionBuilders.first(null, this);
    }
}
