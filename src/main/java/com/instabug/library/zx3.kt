/*
 * Builds one spannable string from two texts and a separator, with each text coloured from a
 * colour resource and the second text scaled.
 */
package com.instabug.library

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat

/** Two texts joined by a separator, each in its own colour (the fonts are the theme's here), the second scaled. */
object zx3 {
    @JvmStatic
    fun a(first: String?, separator: String, second: String, firstColor: Int, secondColor: Int, firstFont: Int,
          secondFont: Int, secondScale: Float, context: Context): SpannableString {
        val text = SpannableString(first.orEmpty() + separator + second)
        // A null first text counts as empty. With first "Ab", separator " - " and second "x",
        // start is 2 + 3 = 5, so the second text's spans cover 5 to 6 and the separator keeps the
        // default colour and size.
        val start = first.orEmpty().length + separator.length
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, firstColor)), 0, first.orEmpty().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, secondColor)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(RelativeSizeSpan(secondScale), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
