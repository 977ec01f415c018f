/*
 * Suspend lambda that ties a lifecycle coroutine scope to its lifecycle: create and invoke each
 * build a fresh instance holding the captured scope plus the launching scope, and invokeSuspend
 * then either adds the scope as a lifecycle observer or cancels the launching job. The body reads
 * the coroutineScope field, so that field must be set before invokeSuspend runs, as both create
 * and invoke do.
 */
package com.instabug.library;

import kotlin.ResultKt;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1", f = "Lifecycle.kt", l = {}, m = "invokeSuspend")
public final class RegisterLifecycleContinuation extends SuspendLambda implements Function2 {
    // Launching scope handed to create or invoke; invokeSuspend casts it to CoroutineScope.
    public Object coroutineScope;
    public final LifecycleCoroutineScopeImpl lifecycleScope;

    public RegisterLifecycleContinuation(LifecycleCoroutineScopeImpl $receiver, Continuation<? super RegisterLifecycleContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.lifecycleScope = $receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per call keeps each run's scope field separate from this one.
        RegisterLifecycleContinuation lambda = new RegisterLifecycleContinuation(this.lifecycleScope, (Continuation) continuation);
        lambda.coroutineScope = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        RegisterLifecycleContinuation lambda = new RegisterLifecycleContinuation(this.lifecycleScope, continuation);
        lambda.coroutineScope = scope;
        Unit unit = Unit.INSTANCE;
        // Runs the body at once on a fresh instance with a Unit result and returns Unit; the body
        // never suspends.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here, before any registration or cancellation.
        ResultKt.throwOnFailure(result);
        CoroutineScope $this$launch = (CoroutineScope) this.coroutineScope;
        // Registers only while the lifecycle is at least INITIALIZED; a destroyed lifecycle
        // cancels the scope's job so nothing leaks.
        if (this.lifecycleScope.lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = this.lifecycleScope;
            // The scope observes its own lifecycle, so later lifecycle events reach it.
            lifecycleCoroutineScopeImpl.lifecycle.addObserver(lifecycleCoroutineScopeImpl);
        } else {
            // Cancels the job found in the launching scope's context, with no cause given.
            Jobs.cancel($this$launch.getCoroutineContext(), null, 1, null);
        }
        return Unit.INSTANCE;
    }
}
