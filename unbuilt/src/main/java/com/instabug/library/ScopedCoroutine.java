/*
 * Coroutine bound to a parent that creates its body at construction time but starts it only in
 * onStart.
 */
package com.instabug.library;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;

public final class ScopedCoroutine extends BaseCoroutine {

    public final Continuation<UnitValue> coroutine;

    public ScopedCoroutine(ResultRegistry parent, SuspendBlock<? super ScopeHandle, ? super Continuation<? super UnitValue>, ? extends Object> block) {
        super(parent, false);
        // The coroutine is created unintercepted with this object as both receiver and completion,
        // so nothing runs until onStart.
        this.coroutine = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public void onStart() {
        // Starts the stored coroutine as cancellable, with this object as the completion.
        CoroutineStarter.startCancellable(this.coroutine, this);
    }
}
