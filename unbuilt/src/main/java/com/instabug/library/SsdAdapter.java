/*
 * Grid list adapter that maps five row types to layouts and view holders and reports which rows
 * span the full grid width. getItemViewType returns a layout resource id. onCreateViewHolder uses
 * that same id both to inflate the view and to pick the holder, so the two chains must list the
 * same types. The spanCount field is given to each holder on creation and pushed again on attach
 * to holders that are span-count aware.
 */
package com.instabug.library;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SsdAdapter extends SimpleListAdapter implements FullSpanLookup {
    /**
     * Mutable, but a new value reaches already-created holders only when they are next attached to
     * the window.
     */
    public int spanCount;

    public SsdAdapter(List<? extends ListItem> items, ItemActionCallback<ListItem> actionCallback, int spanCount) {
        // The action callback is handed to the superclass.
        super(items, actionCallback);
        this.spanCount = spanCount;
    }

    @Override
    public boolean isFullSpan(int position) {
        // getOrNull makes an out-of-range position return false rather than throw.
        ListItem item = CollectionsKt.getOrNull(items, position);
        // Only the two header row types take the full width.
        return item instanceof LandscapeHeaderRow || item instanceof PortraitHeaderRow;
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike isFullSpan, an out-of-range position here throws from the list.
        ListItem item = items.get(position);
        if (item instanceof LandscapeHeaderRow) {
            return com.eltara.k.customer.standalone.R.layout.view_holder_ssd_header_landscape;
        } else if (item instanceof PortraitHeaderRow) {
            return com.eltara.k.customer.standalone.R.layout.view_holder_ssd_header_portrait;
        } else if (item instanceof RotateHintRow) {
            return com.eltara.k.customer.standalone.R.layout.view_holder_ssd_footer;
        } else if (item instanceof LandscapeDataRow) {
            return com.eltara.k.customer.standalone.R.layout.view_holder_ssd_landscape;
        } else if (item instanceof PortraitDataRow) {
            return com.eltara.k.customer.standalone.R.layout.view_holder_ssd_portrait;
        } else {
            // Any row type outside the five known ones fails fast.
            throw new IllegalArgumentException(String.valueOf(items.get(position)) + " not recognised");
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflation.inflate(parent, "parent", viewType, parent, false);
        ItemViewHolder viewHolder;
        if (viewType == com.eltara.k.customer.standalone.R.layout.view_holder_ssd_header_landscape) {
            viewHolder = new LandscapeHeaderRow.Holder(view, spanCount);
        } else if (viewType == com.eltara.k.customer.standalone.R.layout.view_holder_ssd_header_portrait) {
            viewHolder = new PortraitHeaderRow.Holder(view, spanCount);
        } else if (viewType == com.eltara.k.customer.standalone.R.layout.view_holder_ssd_footer) {
            viewHolder = new RotateHintRow.Holder(view, spanCount);
        } else if (viewType == com.eltara.k.customer.standalone.R.layout.view_holder_ssd_landscape) {
            viewHolder = new LandscapeDataRow.Holder(view, spanCount);
        } else if (viewType == com.eltara.k.customer.standalone.R.layout.view_holder_ssd_portrait) {
            viewHolder = new PortraitDataRow.Holder(view, spanCount);
        } else {
            // A view type not produced by getItemViewType is rejected.
            throw new IllegalArgumentException(viewType + " not recognised");
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SpanCountAware spanAware = holder instanceof SpanCountAware ? (SpanCountAware) holder : null;
        if (spanAware != null) {
            // Pushes the current span count so recycled holders match a spanCount that changed
            // after they were created.
            spanAware.setSpanCount(spanCount);
        }
    }
}
