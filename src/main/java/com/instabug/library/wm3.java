/*
 * Binds one chooser row. texts gives the name, the description and a chosen flag as strings, and a
 * tap passes the item back to the list's callback.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.standalone.R;

import kotlin.jvm.functions.Function1;

/**
 * A product row of the order form's choosers (mix, additive): its name, description and a check mark when the
 * order line holds it; a tap goes to the list's callback.
 */
public final class wm3<T extends ListItem> extends BaseViewHolder<T> {
    private final Function1<T, String[]> texts;

    /** [texts]: the row's name and description, and "true" when it is chosen. */
    public wm3(View itemView, Function1<T, String[]> texts) {
        super(itemView);
        this.texts = texts;
    }

    @Override
    public void bind(T item, ItemActionCallback<T> callback) {
        // The array needs at least three entries; entry 2 is parsed as a boolean, so anything
        // other than "true" (in any letter case) hides the check mark.
        String[] values = texts.invoke(item);
        ((TextView) itemView.findViewById(R.id.productName)).setText(values[0]);
        ((TextView) itemView.findViewById(R.id.productDescription)).setText(values[1]);
        itemView.findViewById(R.id.productChecked).setVisibility(Boolean.parseBoolean(values[2]) ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, so a reused row reports the item it currently
        // shows.
        itemView.setOnClickListener(v -> callback.onItemAction(item));
    }
}
