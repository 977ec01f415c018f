/*
 * Deferred coroutine whose block is wrapped into an unintercepted continuation at construction but
 * runs only when onStart starts it cancellably. The coroutine itself serves as both the receiver
 * scope and the completion of that block.
 */
package com.instabug.library;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProducerCoroutine<T> extends DeferredCoroutine<T> {
    public final Continuation<Unit> continuation;

    public ProducerCoroutine(CoroutineContext parentContext,
            Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) {
        super(parentContext, false);
        this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart() {
        CancellableStarter.startCancellable(this.continuation, this);
    }
}
