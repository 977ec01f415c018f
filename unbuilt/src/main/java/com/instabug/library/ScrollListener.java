/*
 * Applies a new span count, received as a Number, to the fragment's batchData list. The count is
 * stored on the adapter and on the decoration store, the RecyclerView gets a refresh step when F
 * is non-empty, and the count is then pushed to each attached child whose holder is a
 * SpanAwareViewHolder.
 */
package com.instabug.library;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.payload.ssd.SSDFragment;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollListener extends Lambda implements SuspendFunction1 {
    public final ScrollOffsetDecoration store;
    public final SsdAdapter holder;
    public final SSDFragment fragment;

    public ScrollListener(SsdAdapter ssdItemViewHolder, ScrollOffsetDecoration ssdItemDecorationStore, SSDFragment ssdFragment) {
        super(1);
        this.holder = ssdItemViewHolder;
        this.store = ssdItemDecorationStore;
        this.fragment = ssdFragment;
    }

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // The same count goes to the adapter, the decoration store and the visible holders, which
        // keeps all three in agreement.
        this.holder.spanCount = intValue;
        ScrollOffsetDecoration itemDecorationStore = this.store;
        SSDFragment fragment = this.fragment;
        SSDFragment.Companion companion = SSDFragment.companion;
        RecyclerView recyclerView = fragment.getBinding3().batchData;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.batchData");
        Objects.requireNonNull(itemDecorationStore);
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        itemDecorationStore.spanCount = intValue;
        // The refresh step is skipped when F is empty; otherwise C, when present, is handed the
        // message, then T runs and a layout is requested.
        if (!recyclerView.F.isEmpty()) {
            RecyclerView.n layout = recyclerView.C;
            if (layout != null) {
                layout.d("Cannot invalidate item decorations during a scroll or layout");
            }
            recyclerView.T();
            recyclerView.requestLayout();
        }
        ViewGroup viewGroup = this.fragment.getBinding3().batchData;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.batchData");
        Intrinsics.checkNotNullParameter(viewGroup, "$this$children");
        SSDFragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(viewGroup, "$this$iterator");
        // Only children currently attached to batchData are visited, and getChildCount is re-read
        // on each pass.
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View view = viewGroup.getChildAt(index);
            // A null child throws IndexOutOfBoundsException instead of being skipped.
            if (view == null) {
                throw new IndexOutOfBoundsException();
            }
            int position = fragment2.getBinding3().batchData.K(view);
            RecyclerView.c0 viewHolder = fragment2.getBinding3().batchData.H(position);
            // Holders of any other type are left unchanged.
            SpanAwareViewHolder spanHolder = viewHolder instanceof SpanAwareViewHolder ? (SpanAwareViewHolder) viewHolder : null;
            if (spanHolder != null) {
                spanHolder.applySpanCount(intValue);
            }
        }
        return UnitValue.INSTANCE;
    }
}
