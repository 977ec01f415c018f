/*
 * Observer that reloads an OrderMessagesModel's messages from cache whenever the observed map
 * changes. The kind chosen at construction selects a branch, and every branch makes the same
 * refreshMessagesFromCache call on the owner.
 */
package com.instabug.library;

import java.util.Map;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadObserver implements Observer {
    public final int kind;
    public final OrderMessagesModel owner;

    public ReloadObserver(OrderMessagesModel orderMessagesModel, int i) {
        this.kind = i;
        this.owner = orderMessagesModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // A non-null value that is not a Map makes the cast throw ClassCastException before any
        // refresh happens.
        switch (kind) {
            case 0:
                OrderMessagesModel orderMessagesModel = this.owner;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(orderMessagesModel, "this$0");
                orderMessagesModel.refreshMessagesFromCache();
                return;
            default:
                OrderMessagesModel orderMessagesModel2 = this.owner;
                Map map2 = (Map) obj;
                Intrinsics.checkNotNullParameter(orderMessagesModel2, "this$0");
                orderMessagesModel2.refreshMessagesFromCache();
                return;
        }
    }
}
