/*
 * Lets callers ask which positions are sticky headers, what view type such a header has and how to
 * bind it into a view holder.
 */
package com.instabug.library;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose header items stay at the top of the list while their section is in view.
 */
public interface StickyHeaderAdapter {
    boolean isStickyHeader(int position);

    void bindStickyHeader(RecyclerView.ViewHolder holder, int position);

    int stickyHeaderViewType(int position);
}
