/*
 * Supplies the view holder for the spotlight pager's dismiss-all page. canHandle accepts only
 * DismissAllItem, getLayoutId names the layout, and bind wires the button to
 * cancelAllNotifications on the callbacks passed as extra data. A single shared instance of the
 * factory and of its item is used.
 */
package com.instabug.library;

import android.view.View;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.standalone.R;

/**
 * The first page of the spotlight pager, before the cards: its button dismisses every card
 * (the pager starts on page 1 and its counter leaves this page out).
 */
public final class SpotlightDefaults implements ItemViewFactory<SpotlightDefaults.DismissAllItem, Callbacks> {
    public static final SpotlightDefaults INSTANCE = new SpotlightDefaults();

    @Override
    public int getLayoutId() {
        return R.layout.view_holder_spotlight_dismiss_all;
    }

    @Override
    public BaseViewHolder<DismissAllItem> createViewHolder(View itemView) {
        return new BaseViewHolder<DismissAllItem>(itemView) {
            @Override
            public void bind(DismissAllItem item, Object extraData, boolean bindAll) {
                // extraData must be a Callbacks or null; with null, the button does nothing.
                Callbacks callbacks = (Callbacks) extraData;
                ExtensionKt.setOnClick(itemView.findViewById(R.id.dismissButton), () -> {
                    if (callbacks != null) {
                        callbacks.cancelAllNotifications();
                    }
                    // setOnClick takes a Kotlin function, so the lambda returns Unit.
                    return kotlin.Unit.INSTANCE;
                });
            }
        };
    }

    @Override
    public boolean canHandle(ListItem item) {
        return item instanceof DismissAllItem;
    }

    /** The dismiss-all page's item. */
    public static final class DismissAllItem implements ListItem {
        public static final DismissAllItem INSTANCE = new DismissAllItem();

        @Override
        public boolean matches(ListItem other) {
            // Matching is by identity, so only the shared INSTANCE counts as the same item across
            // list updates.
            return other == this;
        }
    }
}
