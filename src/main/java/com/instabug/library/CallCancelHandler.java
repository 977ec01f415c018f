/*
 * Kotlin one-argument function object that cancels the held Retrofit call whenever it is invoked,
 * then returns Unit.
 */
package com.instabug.library;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CallCancelHandler extends Lambda implements Function1 {

    public final retrofit2.Call call;

    public CallCancelHandler(retrofit2.Call call) {
        // Arity 1 matches the single parameter of Function1.invoke.
        super(1);
        this.call = call;
    }

    @Override
    public Object invoke(Object o) {
        Throwable th = (Throwable) o;
        call.cancel();
        return Unit.INSTANCE;
    }
}
