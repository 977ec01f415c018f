/*
 * Draws the drawer arrow icon and can overlay either a text badge or a dot badge on it. The init
 * block gives the two paints their anti-aliased colours and gives the inflated TextView
 * wrap-content layout params. draw renders the arrow through super first, then paints the badge
 * over it. showText wins when both flags are set, and with neither set only the arrow appears.
 * badgeText and the flags are read on each draw, and nothing here invalidates the drawable when
 * they change.
 */
package com.instabug.library

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation
import com.eltara.k.common.app.dpToPx
import com.eltara.k.customer.standalone.R

class BadgeDrawable(private val context: Context) : DrawerArrowDrawable(context) {

    private val backgroundPaint: Paint = Paint()
    private val highlightPaint: Paint = Paint()

    var badgeText: String? = null
    var showText: Boolean = false
    var showDot: Boolean = false

    private val textView: TextView = View.inflate(context, R.layout.menu_badge, null) as TextView

    init {
        backgroundPaint.color = ResourcesCompat.getColor(
            context.resources,
            R.color.backgroundPrimaryDark,
            null
        )
        highlightPaint.color = ResourcesCompat.getColor(
            context.resources,
            R.color.app_attentionHighlight,
            null
        )
        backgroundPaint.isAntiAlias = true
        highlightPaint.isAntiAlias = true
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (showText || showDot) {
            if (showText) {
                textView.text = badgeText

                textView.measure(
                    View.MeasureSpec.getSize(textView.measuredWidth),
                    View.MeasureSpec.getSize(textView.measuredHeight)
                )
                // The TextView is never attached to a window, so it gets its bounds here by hand;
                // without a layout pass it would draw nothing.
                textView.layout(0, 0, textView.measuredWidth, textView.measuredHeight)
                // The text is drawn 12dp to the right and 10dp above the drawable's origin, so it
                // sits near the top-right of the arrow.
                val translateX = textView.context.dpToPx(12).toFloat()
                val translateY = -textView.context.dpToPx(10).toFloat()
                canvas.withTranslation(translateX, translateY) {
                    textView.draw(this)
                }
            } else {
                // The 8dp circle in the background colour with a 6dp highlight circle on top
                // leaves a 2dp ring. Its centre is at x = 12dp + 8dp = 20dp and y = 4dp.
                val radius = context.dpToPx(8).toFloat()
                val innerRadius = context.dpToPx(6).toFloat()
                val cx = context.dpToPx(12) + radius
                val cy = context.dpToPx(4).toFloat()
                canvas.drawCircle(cx, cy, radius, backgroundPaint)
                canvas.drawCircle(cx, cy, innerRadius, highlightPaint)
            }
        }
    }
}
