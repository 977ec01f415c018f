/*
 * Adapts a Callbacks object to a no-argument Kotlin function: invoking it calls trigger on the
 * held callback and returns Unit, so it fits anywhere a Function0 is expected.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackInvoker extends Lambda implements Function0 {
    public final Callbacks callback;

    public CallbackInvoker(Callbacks callback) {
        // Passing 0 gives the Lambda base an arity of zero, matching Function0.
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
