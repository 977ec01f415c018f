/*
 * Kotlin coroutine continuation for OrderMessagesPresenter.updateMessages. Its fields carry
 * locals, a flag, the last result and the resume label across suspensions. On resume it reenters
 * updateMessages with itself.
 */
package com.instabug.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationMetadata(
    c = "com.eltara.k.customer.messages.ui.OrderMessagesPresenter",
    f = "OrderMessagesPresenter.kt",
    l = 134,
    m = "updateMessages"
)
public final class UpdateMessagesContinuation extends ContinuationImpl {
    public Object local0;
    public Object local1;
    public boolean flag;
    public Object result;
    public int label;
    public final OrderMessagesPresenter presenter;
    
    public UpdateMessagesContinuation(final OrderMessagesPresenter presenter, final Continuation<? super UpdateMessagesContinuation> continuation) {
        super((Continuation)continuation);
        this.presenter = presenter;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resume, so updateMessages continues from the
        // stored label instead of starting fresh.
        this.label |= Integer.MIN_VALUE;
        return OrderMessagesPresenter.updateMessages(this.presenter, null, false, this);
    }
}
