/*
 * List adapter that keeps SimpleListAdapter's items and callback but inflates every row from
 * common_list_item into a CommonListAdapter.ListItemViewHolder, whatever the view type.
 */
package com.instabug.library;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.standalone.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CommonListAdapter2 extends SimpleListAdapter {
    public CommonListAdapter2(List items, ItemActionCallback listener) {
        super(items, listener);
        // The items null check runs only after super has already received the list.
        Intrinsics.checkNotNullParameter(items, "items");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, "parent", R.layout.common_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CommonListAdapter.ListItemViewHolder(view);
    }
}
