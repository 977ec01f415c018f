package com.instabug.library;

import kotlin.Unit;

public final class CallbackInvoker extends LambdaBase implements Supplier {
    public final Callbacks callback;

    public CallbackInvoker(Callbacks callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        Callbacks it = this.callback;
        // A null callback makes this a no-op and still returns Unit.
        if (it != null) {
            it.trigger();
        }
        return Unit.INSTANCE;
    }
}
