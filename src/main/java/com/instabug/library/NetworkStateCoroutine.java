/*
 * A suspend block that writes one NetworkState into helper.connectionState when a coroutine runs
 * it. It contains no suspension point, so invokeSuspend finishes in its first and only step.
 */
package com.instabug.library;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Sets the network state NetworkStateHelper worked out, on the helper's (main) scope. */
public final class NetworkStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final NetworkStateHelper helper;
    private final NetworkState state;

    public NetworkStateCoroutine(NetworkStateHelper helper, NetworkState state, Continuation<? super NetworkStateCoroutine> completion) {
        super(2, (Continuation) completion);
        this.helper = helper;
        this.state = state;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Every start gets a fresh instance bound to its own completion, carrying the same helper
        // and state.
        return (Continuation) new NetworkStateCoroutine(helper, state, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Runs that fresh instance at once, with Unit as its starting value.
        return ((NetworkStateCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure, before anything is written.
        ResultKt.throwOnFailure(result);
        helper.connectionState.setValue(state);
        return Unit.INSTANCE;
    }
}
