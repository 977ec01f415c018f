/*
 * Zero-argument lambda that passes a stored ActionResult to a completion callback and returns
 * Unit.
 */
package com.instabug.library;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ResumeOnCompleteAction extends Lambda implements ValueSupplier {

    public final ItemActionCallback<ActionResult> completionHandler;
    public final ActionResult result;

    public ResumeOnCompleteAction(ItemActionCallback<ActionResult> completionHandler, ActionResult result) { super(0);
        this.completionHandler = completionHandler;
        this.result = result;
    }

    @Override
    public Object get() {
        ItemActionCallback<ActionResult> itemActionCallback = this.completionHandler;
        // A null handler is allowed: nothing is called and Unit is still returned.
        if (itemActionCallback == null) return Unit.INSTANCE;
        itemActionCallback.onAction(this.result);
        return Unit.INSTANCE;
    }
}
