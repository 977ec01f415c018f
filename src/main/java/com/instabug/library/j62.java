/*
 * Adapter for a list of MixListItem rows using the order product row layout; the list and the
 * presenter are handed to SimpleListAdapter.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.eltara.k.customer.standalone.R;

import java.util.List;

/** The mix chooser's list (MixChooserFragment): a row a mix, a tap handed to the presenter. */
public final class j62 extends SimpleListAdapter<MixListItem, wm3<MixListItem>> {
    public j62(List<MixListItem> items, h42 presenter) {
        super(items, presenter);
    }

    @Override
    public wm3<MixListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, and bound from three strings taken
        // from the item: its details name, its description and its selected flag as text.
        return new wm3<>(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_order_product, parent, false),
                item -> new String[]{item.details.name, item.description, String.valueOf(item.selected)});
    }
}
