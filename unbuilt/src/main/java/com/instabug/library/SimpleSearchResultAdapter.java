/*
 * Reuses SimpleListAdapter's data and callback but inflates every row from
 * R.layout.simple_search_result into a SearchResultViewHolder.
 */
package com.instabug.library;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.customer.standalone.R;

import java.util.List;

public class SimpleSearchResultAdapter extends SimpleListAdapter {
    public SimpleSearchResultAdapter(List dataset, ItemActionCallback actionCallback) {
        super(dataset, actionCallback);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
        return new SearchResultViewHolder(ViewInflater.inflate(parent, R.layout.simple_search_result, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id is the only view type, so all positions share one kind of holder.
        return R.layout.simple_search_result;
    }
}
