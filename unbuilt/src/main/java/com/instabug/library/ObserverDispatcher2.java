/*
 * Observer that calls refresh on a CallContext whenever an observed value changes. The kind given
 * at construction picks the type the emitted object is cast to: 0 a List, 1 a User, 2 a Boolean,
 * and any other value a DataResource. Every branch then makes the same refresh call, so one class
 * can serve four different sources.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcher2 implements Observer {
    public final int kind;
    public final CallContext owner;

    public ObserverDispatcher2(CallContext callContext, int i) {
        this.kind = i;
        this.owner = callContext;
    }

    @Override
    public final void onChanged(Object obj) {
        // If kind does not match the source's type, a non-null value throws ClassCastException at
        // the cast. A null value passes any of the casts.
        switch (kind) {
            case 0:
                CallContext callContext = this.owner;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(callContext, "this$0");
                callContext.refresh();
                return;
            case 1:
                CallContext callContext2 = this.owner;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(callContext2, "this$0");
                callContext2.refresh();
                return;
            case 2:
                CallContext callContext3 = this.owner;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(callContext3, "this$0");
                callContext3.refresh();
                return;
            default:
                CallContext callContext4 = this.owner;
                DataResource dataResource = (DataResource) obj;
                Intrinsics.checkNotNullParameter(callContext4, "this$0");
                callContext4.refresh();
                return;
        }
    }
}
