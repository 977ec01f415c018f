/*
 * Adds vertical space under every row except the last, converting spacingDp to pixels each time
 * offsets are measured.
 */
package com.instabug.library

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between a list's rows: [spacingDp] below each row but the last ([divider]: no art yet). */
class ListItemDecoration<A : RecyclerView.Adapter<*>>(
    private val adapter: A,
    private val divider: Drawable?,
    private val spacingDp: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has NO_POSITION and gets no space. The last row (position itemCount
        // - 1) gets none either, so a one-row list has no gap.
        if (position != RecyclerView.NO_POSITION && position < adapter.itemCount - 1) {
            // For example, 8 dp at density 2.5 gives 20 px; toInt drops any fraction.
            outRect.bottom = (spacingDp * view.resources.displayMetrics.density).toInt()
        }
    }
}
