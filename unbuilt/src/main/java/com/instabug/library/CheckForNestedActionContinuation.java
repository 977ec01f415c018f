/*
 * Continuation that holds the saved result and resume label of a suspended notification-action
 * call in the messaging service, and re-enters that call when resumed.
 */
package com.instabug.library;

import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService;

@ContinuationMetadata(c = "com.eltara.k.customer.notifications.CustomerFirebaseMessagingService", f = "CustomerFirebaseMessagingService.kt", l = 333, m = "checkForNestedAction")
public final class CheckForNestedActionContinuation extends SuspendContinuation {
    public Object result;
    public int labelState;
    public final CustomerFirebaseMessagingService service;

    public CheckForNestedActionContinuation(CustomerFirebaseMessagingService service, CoroutineContinuation<? super CheckForNestedActionContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, the convention Kotlin suspend state
        // machines use to tell a resumed call from a fresh one.
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters handleNotificationActions with null and zero for every ordinary argument and
        // this object as the continuation, and returns whatever it returns.
        return CustomerFirebaseMessagingService.handleNotificationActions(this.service, null, null, null, null, null, 0, null, this);
    }
}
