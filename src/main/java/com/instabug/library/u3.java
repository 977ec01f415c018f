/*
 * Builds each row holder from view_holder_order_product, not attached to the parent because
 * RecyclerView attaches it. Its mapper gives the product name, the description, and "true" or
 * "false" for selected.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.eltara.k.customer.standalone.R;

import java.util.List;

/** The additive chooser's list (AdditiveChooserFragment): a row an additive, a tap handed to the presenter. */
public final class u3 extends SimpleListAdapter<t3, wm3<t3>> {
    public u3(List<t3> items, r3 presenter) {
        super(items, presenter);
    }

    @Override
    public wm3<t3> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new wm3<>(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_order_product, parent, false),
                item -> new String[]{item.product.name, item.description, String.valueOf(item.selected)});
    }
}
