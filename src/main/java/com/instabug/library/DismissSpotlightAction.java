package com.instabug.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The dismiss button of a spotlight details page. */
public final class DismissSpotlightAction implements Function0<Unit> {
    public final SpotlightMessageListener listener;
    public final SpotlightMessageDetails item;

    public DismissSpotlightAction(SpotlightMessageListener listener, SpotlightMessageDetails item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        if (listener != null) {
            listener.onDismiss(item);
        }
        return Unit.INSTANCE;
    }
}
