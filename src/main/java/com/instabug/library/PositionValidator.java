/*
 * One-argument Kotlin function that reports whether a pair's first element is a usable position in
 * the adapter.
 */
package com.instabug.library;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositionValidator extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        CellPair pair = (CellPair) o;
        int position = ((Number) pair.first).intValue();
        // With 5 items, position 4 gives true, while 5 or -1 (RecyclerView.NO_POSITION) gives
        // false.
        return !(position == -1 || position >= adapter.getItemCount());
    }

    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public PositionValidator(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super(1);
        this.adapter = adapter;
    }
}
