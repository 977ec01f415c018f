/*
 * A text view with fixed banner text and colour; hide uses INVISIBLE rather than GONE, so the
 * banner keeps its space while hidden.
 */
package com.instabug.library

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** The low-battery banner BaseActivity puts at the top of its root layout. */
class BatteryBannerView(context: Context) : AppCompatTextView(context) {
    init {
        setText(R.string.kMapp_batteryBanner_text)
        setBackgroundResource(R.color.batteryBanner)
    }

    fun show() { visibility = View.VISIBLE }

    fun hide() { visibility = View.INVISIBLE }
}
