/*
 * Singleton function object, in Kotlin's function-reference form, that turns a root View into the
 * binding returned by zt2.b. The constructor records the referenced bind signature, and invoke
 * rejects a null view before delegating.
 */
package com.eltara.k.common.payload.ticket;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.instabug.library.zt2;

public final class TicketsBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final TicketsBindingFunction INSTANCE = new TicketsBindingFunction();

    public TicketsBindingFunction() {
        super(1, zt2.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/PayloadInformationBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return zt2.b(view);
    }
}
