package com.instabug.library;

import kotlin.Unit;

public final class DeferredResult extends LambdaBase implements Supplier {
    public final ItemActionCallback<ItemEvent> callback;
    public final ItemEvent event;

    public DeferredResult(ItemActionCallback<ItemEvent> callback, ItemEvent event) {
        super(0);
        this.callback = callback;
        this.event = event;
    }

    /**
     * Each call delivers the event again; a null callback is skipped and Unit.INSTANCE is always
     * returned.
     */
    @Override
    public Object get() {
        if (this.callback != null) {
            this.callback.onItemAction(this.event);
        }
        return Unit.INSTANCE;
    }
}
