/*
 * Drives the spotlight card pager's visuals from its page callbacks. While the user drags away
 * from the first page, it fades and shifts the dismiss button on the RecyclerView's first item and
 * slides the second item in by up to one margin. When a page is selected, it rewrites the page
 * counter, stores the position as the pager's tag and reports it to the listener if that listener
 * also implements Callbacks. The RecyclerView may be null; then only the counter and notification
 * steps have any effect.
 */
package com.instabug.library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public final class PagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final SpotlightViewBinding binding;
    public final RecyclerView recyclerView;
    public final ViewPager2 pager;
    public final ItemActionCallback<OrderListItem2> listener;

    public PagerPageListener(RecyclerView recyclerView, SpotlightViewBinding binding, ViewPager2 pager,
                      ItemActionCallback<OrderListItem2> listener) {
        super();
        this.recyclerView = recyclerView;
        this.binding = binding;
        this.pager = pager;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the drag between page 0 and page 1 is animated; positionOffset runs from 0 on page
        // 0 toward 1 as page 1 comes in.
        if (position == 0) {
            RecyclerView mainRecyclerView = recyclerView;
            if (mainRecyclerView != null) {
                RecyclerView.ViewHolder item = mainRecyclerView.findViewHolderForAdapterPosition(0);
                if (item != null) {
                    View itemView = item.itemView;
                    // Fades as the drag goes on; for example an offset of 0.25 gives alpha 0.75.
                    float alpha = 1 - positionOffset;
                    MaterialButton button = itemView.findViewById(com.instabug.all.R.id.dismissButton);
                    if (button != null) {
                        button.setTranslationX(positionOffsetPixels);
                        button.setAlpha(alpha);
                    }
                }
            }
            RecyclerView mainRecyclerView2 = recyclerView;
            if (mainRecyclerView2 != null) {
                RecyclerView.ViewHolder item = mainRecyclerView2.findViewHolderForAdapterPosition(1);
                if (item != null) {
                    // Shrinks linearly from one full margin at offset 0 to zero at offset 1; with
                    // a 16 px margin and offset 0.5 the item sits 8 px to the right.
                    float translation = (1 - positionOffset) * binding.rootView.getResources()
                            .getDimensionPixelSize(com.eltara.k.customer.standalone.R.dimen.margin);
                    View itemView = item.itemView;
                    // Inside this branch position is always 0, so the item always gets the
                    // computed translation.
                    itemView.setTranslationX((position == 0 ? translation : null) != null ? translation : 0F);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 is shown as 1, and the total excludes one item. With 5 items, positions 0 and
        // 1 both read 1 of 4 and position 4 reads 4 of 4. Without an adapter the total is 1.
        binding.pageCounter.setText(binding.rootView.getResources().getString(com.eltara.k.customer.standalone.R.string.kMCapp_spotlightCard_cardCounter,
            String.valueOf(position < 1 ? 1 : position), String.valueOf((pager.getAdapter() == null ? 1 :
                pager.getAdapter().getItemCount() - 1))));
        pager.setTag(position);
        ItemActionCallback<OrderListItem2> listener = this.listener;
        // A listener that does not also implement Callbacks gets no position notification.
        Callbacks callback = listener instanceof Callbacks ? (Callbacks) listener : null;
        if (callback != null) {
            callback.onPositionChanged(position);
        }
    }
}
