/*
 * Measures one paper ticket section's RecyclerView on the first layout after the fragment marks
 * that section pending. It then fixes the list's height in the parent ConstraintLayout and records
 * where the section ends. The listeners of all sections share the fragment's sectionVisibility and
 * sectionSpans maps. Once no section is pending, the last recorded end is sent to the presenter as
 * the ticket height.
 */
package com.instabug.library

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.common.app.updateConstraints
import com.eltara.k.common.payload.ticket.paper.PaperTicketFragment

class PaperTicketLayoutChangeListener(
    private val fragment: PaperTicketFragment,
    private val position: Int,
    private val recyclerView: RecyclerView
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The flag is cleared at once, so the relayout caused by the height change below is
        // ignored.
        if (fragment.sectionVisibility[position] == true) {
            fragment.sectionVisibility = fragment.sectionVisibility + (position to false)
            val oldHeight = bottom - top
            // Only view holders that are currently bound are found, and the other positions are
            // dropped.
            val children = (0 until (recyclerView.adapter?.itemCount ?: 0)).mapNotNull { index ->
                recyclerView.findViewHolderForAdapterPosition(index)?.itemView
            }
            var recyclerViewHeight = 0
            // For example, two 40px items with 4px top and bottom margins add up to 96 before
            // padding.
            children.forEach { child ->
                recyclerViewHeight += child.height + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            }

            recyclerViewHeight += recyclerView.paddingBottom + recyclerView.paddingTop
            // not every item view is available yet, so measure the list itself
            if (recyclerView.adapter?.itemCount != children.size) {
                recyclerViewHeight = JobsiteChipMapper.measureHeightWithDefaultWidth(recyclerView, 0, 1)
            }
            // Constraints are only touched when the height changes, which avoids a needless
            // relayout.
            if (recyclerViewHeight != oldHeight) {
                (recyclerView.parent as ConstraintLayout).updateConstraints {
                    constrainHeight(recyclerView.id, recyclerViewHeight)
                }

                recyclerView.post(DispatchRunnable(recyclerView))
            }
            // For example, top 100, height 96 and a bottom margin of 8 give a section end of 204.
            val spanFinish = top + recyclerViewHeight + ((recyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            fragment.sectionSpans = fragment.sectionSpans + (position to spanFinish)

            if (fragment.sectionVisibility.values.none { it }) {
                // Map plus keeps insertion order, so this is the end of the section added most
                // recently, not the one with the largest position.
                val lastSectionEnd = fragment.sectionSpans.values.lastOrNull()
                if (lastSectionEnd != null) {
                    fragment.presenter.updateTicketHeight(lastSectionEnd)
                }
            }
        }
    }
}
