/*
 * Shows a fixed zv array in a RecyclerView, with one row per element. onCreateViewHolder inflates
 * common_list_item and wraps it in CommonListViewHolder, whose constructor binds the row's views
 * through ButterKnife. onBindViewHolder then fills that holder from the element at the given
 * position.
 */
package com.eltara.k.common.app.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.instabug.library.zv;
import com.eltara.k.customer.standalone.R;

public class CommonListAdapter extends RecyclerView.Adapter {

    public zv[] items;

    /**
     * items must be non-null because getItemCount reads its length; an empty array gives an empty
     * list.
     */
    public CommonListAdapter(zv[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonListViewHolder h = (CommonListViewHolder) holder;
        zv item = items[position];
        // The element's a, c and b fields feed the row text, the chevron visibility and the row
        // click listener. A false c uses GONE, so the chevron takes no space.
        h.optionItem.setText(item.a);
        h.chevron.setVisibility(item.c ? View.VISIBLE : View.GONE);
        h.itemView.setOnClickListener(item.b);
        if (position == items.length - 1) {
            // last item
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) h.itemDivider.getLayoutParams();
            // Only the final row starts its divider at the parent (0), then re-applies the params.
            params.startToStart = 0;
            h.itemDivider.setLayoutParams(params);
            h.itemDivider.requestLayout();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row; parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_list_item, parent, false);
        return new CommonListViewHolder(view);
    }

    public static class CommonListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.optionItem)
        public TextView optionItem;

        @BindView(R.id.chevron)
        public ImageView chevron;

        @BindView(R.id.itemDivider)
        public View itemDivider;

        public CommonListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
